/*
 * Click action that opens the in-app web screen through ARouter, passing the wallet page address
 * from H5Routes as the "url" extra; the clicked view is ignored.
 */
package app.wallet;

import android.view.View;

import com.star.cosmo.wallet.ui.WalletActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import webconfig.H5Routes;

public final class OpenWebPageAction extends Lambda implements Function1 {
    public final WalletActivityV2 activity;

    public OpenWebPageAction(WalletActivityV2 walletActivityV2) {
        super(1);
        this.activity = walletActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_web/WebActivity")
                .withString("url", H5Routes.walletUrl).navigation(this.activity);
        return Unit.INSTANCE;
    }
}
