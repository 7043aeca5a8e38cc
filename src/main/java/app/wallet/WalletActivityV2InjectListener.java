/*
 * Injects a WalletActivityV2 once its Context becomes available, guarded by the base class's
 * injected flag, so the injection runs at most once.
 */
package app.wallet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.wallet.ui.WalletActivityV2;

public final class WalletActivityV2InjectListener implements OnContextAvailableListener {
    public final WalletActivityV2HiltBase owner;

    public WalletActivityV2InjectListener(WalletActivityV2HiltBase walletActivityV2HiltBase) {
        this.owner = walletActivityV2HiltBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        WalletActivityV2HiltBase walletActivityV2HiltBase = this.owner;
        if (!walletActivityV2HiltBase.injected) {
            walletActivityV2HiltBase.injected = true;
            // The component from the base class must implement WalletActivityV2Injector, or this
            // cast throws.
            WalletActivityV2Injector injector = (WalletActivityV2Injector) walletActivityV2HiltBase.generatedComponent();
            WalletActivityV2 activity = (WalletActivityV2) walletActivityV2HiltBase;
            injector.inject();
        }
    }
}
