/*
 * Holds the order confirmation sheet's views as they are handed to the public constructor. It does
 * no inflating or lookup itself, so whoever builds it must find all six views first, and getRoot
 * returns the LinearLayoutCompat root without a cast.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of wallet_bottom_sheet_dialog_order_confirm (OrderConfirmDialog looks the views up). */
public final class WalletBottomSheetDialogOrderConfirmBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView account;
    public final ImageView cancel;
    public final TextView nick;
    public final TextView rechargeID;
    public final TextView rechargePay;

    public WalletBottomSheetDialogOrderConfirmBinding(LinearLayoutCompat rootView, TextView account, ImageView cancel,
                                                       TextView nick, TextView rechargeID, TextView rechargePay) {
        // Fields take the arguments as given, so a null argument stays null.
        this.rootView = rootView;
        this.account = account;
        this.cancel = cancel;
        this.nick = nick;
        this.rechargeID = rechargeID;
        this.rechargePay = rechargePay;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
