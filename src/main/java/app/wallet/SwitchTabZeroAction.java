/*
 * Click action that selects tab 0 and then calls loadCharges with 2, so the tab index and the
 * argument differ here, unlike SwitchTabOneAction.
 */
package app.wallet;

import com.star.cosmo.wallet.ui.WalletActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchTabZeroAction extends Lambda implements Function1 {
    public final WalletActivityV2 activity;

    public SwitchTabZeroAction(WalletActivityV2 walletActivityV2) {
        super(1);
        this.activity = walletActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WalletActivityV2 walletActivityV2 = this.activity;
        walletActivityV2.selectTab(0);
        walletActivityV2.loadCharges(2);
        return Unit.INSTANCE;
    }
}
