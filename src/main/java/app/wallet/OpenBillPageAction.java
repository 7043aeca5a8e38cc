/*
 * Click action that opens the bill list screen through ARouter, with the wallet activity as the
 * navigation context; the clicked view is ignored.
 */
package app.wallet;

import android.view.View;

import com.star.cosmo.wallet.ui.WalletActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenBillPageAction extends Lambda implements Function1 {
    public final WalletActivityV2 activity;

    public OpenBillPageAction(WalletActivityV2 walletActivityV2) {
        super(1);
        this.activity = walletActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_wallet/BillActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
