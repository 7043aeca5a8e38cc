/*
 * Injects a WalletActivity once its Context becomes available, guarded by the base class's
 * injected flag, so the injection runs at most once.
 */
package app.wallet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.wallet.ui.WalletActivity;

public final class WalletActivityInjectListener implements OnContextAvailableListener {
    public final WalletActivityHiltBase owner;

    public WalletActivityInjectListener(WalletActivityHiltBase walletActivityHiltBase) {
        this.owner = walletActivityHiltBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        WalletActivityHiltBase walletActivityHiltBase = this.owner;
        if (!walletActivityHiltBase.injected) {
            walletActivityHiltBase.injected = true;
            // The component from the base class must implement WalletActivityInjector, or this
            // cast throws.
            WalletActivityInjector injector = (WalletActivityInjector) walletActivityHiltBase.generatedComponent();
            WalletActivity activity = (WalletActivity) walletActivityHiltBase;
            injector.inject();
        }
    }
}
