/*
 * Injects a BillActivity once its Context becomes available, using the component from
 * BillActivityHiltBase.
 */
package app.wallet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.wallet.ui.BillActivity;

public final class BillActivityInjectListener implements OnContextAvailableListener {
    public final BillActivityHiltBase owner;

    public BillActivityInjectListener(BillActivityHiltBase billActivityHiltBase) {
        this.owner = billActivityHiltBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BillActivityHiltBase billActivityHiltBase = this.owner;
        // The injected flag stops a second context callback from injecting again.
        if (billActivityHiltBase.injected) {
            return;
        }
        billActivityHiltBase.injected = true;
        BillActivityInjector injector = (BillActivityInjector) billActivityHiltBase.generatedComponent();
        BillActivity activity = (BillActivity) billActivityHiltBase;
        injector.inject();
    }
}
