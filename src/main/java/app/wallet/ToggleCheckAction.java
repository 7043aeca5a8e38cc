/*
 * Click action that flips the wallet activity's isLoading flag and shows the matching icon in the
 * privacy selector: the check icon when the flag becomes true, a plain white circle when it
 * becomes false.
 */
package app.wallet;

import androidx.core.content.ContextCompat;

import com.star.cosmo.wallet.ui.WalletActivityV2;

import databinding.ActivityWalletV2Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import top.hbsfes.tali.R;

public final class ToggleCheckAction extends Lambda implements Function1 {
    public final WalletActivityV2 activity;

    public ToggleCheckAction(WalletActivityV2 walletActivityV2) {
        super(1);
        this.activity = walletActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WalletActivityV2 walletActivityV2 = this.activity;
        // The inverse is stored before the icon is set, so taps alternate: false to true shows the
        // check, true to false shows the circle.
        boolean checked = !walletActivityV2.isLoading;
        walletActivityV2.isLoading = checked;
        int checkedIcon = R.drawable.common_select_check_icon;
        if (checked) {
            ((ActivityWalletV2Binding) walletActivityV2.getBinding()).privacySelectorImageView.setImageDrawable(ContextCompat.getDrawable(walletActivityV2, checkedIcon));
        } else {
            ((ActivityWalletV2Binding) walletActivityV2.getBinding()).privacySelectorImageView.setImageDrawable(ContextCompat.getDrawable(walletActivityV2, R.drawable.common_shape_circle_white));
        }
        return Unit.INSTANCE;
    }
}
