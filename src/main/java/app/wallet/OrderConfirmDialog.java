/*
 * Bottom sheet that asks the user to confirm a recharge order. The constructor inflates the
 * layout, checks that every expected view exists, fills in the logged-in user's nickname and user
 * number, and wires the close and confirm buttons. bindCharge then writes the chosen charge's
 * price and diamond count. Set confirmListener before the confirm tap; either button closes the
 * sheet.
 */
package app.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.wallet.bean.ChargeList;

import java.util.Arrays;

import databinding.WalletBottomSheetDialogOrderConfirmBinding;
import ext.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import top.hbsfes.tali.R;
import userdata.UserSession;

public final class OrderConfirmDialog extends BottomSheetDialog {
    /**
     * Optional hook run on the confirm tap; while it is null the tap only closes the dialog.
     */
    public View.OnClickListener confirmListener;
    /**
     * Holds the root and the views passed to its constructor; bindCharge writes through its
     * rechargePay and account views.
     */
    public final WalletBottomSheetDialogOrderConfirmBinding binding;

    public OrderConfirmDialog(AppCompatActivity activity) {
        super(activity, R.style.CommonAppBottomSheetDialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = R.layout.wallet_bottom_sheet_dialog_order_confirm;
        View root = layoutInflater.inflate(layoutId, (ViewGroup) null, false);
        // Every view of the layout must be present; the id of the first missing one is reported
        int missingId = R.id.AccountLabel;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
        if (textView != null) {
            missingId = R.id.account;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
            if (textView2 != null) {
                missingId = R.id.cancel;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                if (imageView != null) {
                    missingId = R.id.comfirmPay;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                    if (textView3 != null) {
                        missingId = R.id.nick;
                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                        if (textView4 != null) {
                            missingId = R.id.nickLabel;
                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                            if (textView5 != null) {
                                missingId = R.id.rechargeID;
                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                if (textView6 != null) {
                                    missingId = R.id.rechargeIDLabel;
                                    TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                    if (textView7 != null) {
                                        missingId = R.id.rechargePay;
                                        TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                        if (textView8 != null) {
                                            missingId = R.id.rechargePayLabel;
                                            TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                            if (textView9 != null) {
                                                missingId = R.id.title;
                                                TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, missingId);
                                                if (textView10 != null) {
                                                    // The root is cast to LinearLayoutCompat, so the
                                                    // layout's top element must be of that type.
                                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root;
                                                    // The label and title views are only checked for
                                                    // presence; six views go into the binding.
                                                    this.binding = new WalletBottomSheetDialogOrderConfirmBinding(linearLayoutCompat, textView2, imageView, textView4, textView6, textView8);
                                                    setContentView(linearLayoutCompat);
                                                    View findViewById = findViewById(R.id.comfirmPay);
                                                    Intrinsics.checkNotNull(findViewById);
                                                    ViewExtensions.onClick(findViewById, new ConfirmClickAction());
                                                    // Values come from the current session; with no
                                                    // logged-in user, the nickname and recharge ID views
                                                    // keep their layout text.
                                                    LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
                                                    UserInfoBean userInfo = loginUserInfo != null ? loginUserInfo.getUserInfo() : null;
                                                    if (userInfo != null) {
                                                        textView4.setText(userInfo.getNick_name());
                                                        textView6.setText(String.valueOf(userInfo.getUser_number()));
                                                    }
                                                    ViewExtensions.onClick(imageView, new CancelClickAction());
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into the
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Call after construction; it writes through binding, which the constructor sets.
     */
    public final void bindCharge(ChargeList.Charge data) {
        WalletBottomSheetDialogOrderConfirmBinding orderBinding = this.binding;
        TextView textView = orderBinding.rechargePay;
        float currencyNum = data.getCurrency_num();
        Object[] arrayOfObject = {Float.valueOf(currencyNum)};
        // Two decimals in the default locale, then the yuan sign. Example: currency_num 12.5 shows
        // as 12.50元.
        String format = String.format("%.2f", Arrays.copyOf(arrayOfObject, arrayOfObject.length));
        textView.setText(format + "元");
        // Example: diamond_num 60 shows as 60钻石.
        orderBinding.account.setText(data.getDiamond_num() + "钻石");
    }

    /**
     * Close button handler: dismisses without running confirmListener.
     */
    final class CancelClickAction extends Lambda implements Function1 {
        public CancelClickAction() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            OrderConfirmDialog.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * Confirm button handler: runs confirmListener with the tapped view if one is set, then
     * dismisses in every case.
     */
    final class ConfirmClickAction extends Lambda implements Function1 {
        public ConfirmClickAction() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            View view = (View) obj;
            OrderConfirmDialog orderConfirmDialog = OrderConfirmDialog.this;
            View.OnClickListener onClickListener = orderConfirmDialog.confirmListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            orderConfirmDialog.dismiss();
            return Unit.INSTANCE;
        }
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
    }
}
