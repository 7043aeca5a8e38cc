/*
 * Click action that selects tab 1 and then calls loadCharges with 1; SwitchTabZeroAction pairs tab
 * 0 with argument 2 instead.
 */
package app.wallet;

import com.star.cosmo.wallet.ui.WalletActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchTabOneAction extends Lambda implements Function1 {
    public final WalletActivityV2 activity;

    public SwitchTabOneAction(WalletActivityV2 walletActivityV2) {
        super(1);
        this.activity = walletActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WalletActivityV2 walletActivityV2 = this.activity;
        walletActivityV2.selectTab(1);
        walletActivityV2.loadCharges(1);
        return Unit.INSTANCE;
    }
}
