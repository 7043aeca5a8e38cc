/*
 * Single click listener shared by several screens: the int kind passed to the constructor picks
 * the branch in onClick, and the Object id is cast to the type that branch expects. Kind 0 submits
 * a new phone number with its code, 1 forwards to RelationshipDetailActivity.onActionClick, 2
 * opens a guardian receiver's home page, 3 sends an invite from a seat dialog, 4 opens an input
 * popup holding the room notice, and 5 notifies a drawer listener. Any other value starts a wallet
 * withdraw or recharge. Pairing a kind with an id of the wrong type fails with a
 * ClassCastException.
 */
package app.account.ui;

import android.content.Context;
import android.view.View;

import databinding.ChangeMobileBinding;

import com.valtedor.account.ui.account.NewMobileActivity;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.RelationshipDetailActivity;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;
import com.star.cosmo.wallet.ui.WalletActivity;
import com.star.cosmo.wallet.ui.WalletViewModel;

import app.wallet.RechargeCallback;
import app.wallet.WithdrawCallback;
import kotlin.collections.CollectionsKt;
import invite.InviteSender;
import room.dialog.SeatActionDialog;
import router.ArouterRouter;
import toast.ToastHelper;
import userdata.UserCardSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Target object for the chosen branch; its runtime type must match what the kind's case casts
     * to.
     */
    public final Object id;
    /**
     * Branch selector; 0 to 5 have their own cases, and every other value takes the wallet
     * default.
     */
    public final int kind;

    public ClickDispatcher(Object id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final NewMobileActivity activity = (NewMobileActivity) this.id;
                // Fails at once if the id was null, before the binding is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChangeMobileBinding binding = (ChangeMobileBinding) activity.getBinding();
                String code = binding
                        .codeEdit.getText().toString();
                // Only the length is checked: "12345" is rejected with a toast, while any text of
                // 6 or more characters goes on to submitPhone.
                if (code.length() < 6) {
                    ToastHelper.show("验证码必须为6位");
                    return;
                } else {
                    String phone = binding
                            .phoneEdit
                            .getText().toString();
                    SmsViewModel model = (SmsViewModel) activity.viewModel.getValue();

                    // 请求注册新手机号
                    NewMobileSubmitCallback submitCallback = new NewMobileSubmitCallback(activity);
                    // The phone and code are read from the same binding. NewMobileSubmitCallback
                    // handles the reply and calls gotoNewMobile on a 200 code.
                    model.submitPhone(phone, code, submitCallback);
                }
                return;
            case 1:
                RelationshipDetailActivity detailActivity = (RelationshipDetailActivity) this.id;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                detailActivity.onActionClick();
                return;
            case 2:
                // 跳转至接收者的个人主页
                GuardianBean.GuardianBeanItem beanItem = (GuardianBean.GuardianBeanItem) this.id;
                // Guards the captured item before its receiver info is read.
                Intrinsics.checkNotNullParameter(beanItem, "$item");

                // A receiver user id of 0 gets a toast instead of navigation; any other id is
                // passed as the extraCommon int extra.
                if (beanItem.getReceiver_user_info().getUser_id() == 0) {
                    ToastHelper.show("神秘人");
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", beanItem.getReceiver_user_info().getUser_id())
                            .navigation();
                }
                return;
            case 3:
                final SeatActionDialog dialog = (SeatActionDialog) this.id;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // The id is turned into text and must parse as an int. Text such as "3000000000",
                // which is beyond int range, makes toIntOrNull return null, and no invite is sent.
                String userId = String.valueOf(dialog.userId);
                Intrinsics.checkNotNullParameter(userId, "userId");

                // 用户 ID 为数字时才发送
                if (StringsKt.toIntOrNull(userId) != null) {
                    // The same id is both the target and the only entry of the contact list.
                    List contactList = CollectionsKt.listOf(userId);
                    InviteSender.send(
                            userId,
                            UserCardSource.INSTANCE.getCard(),
                            contactList,
                            false);
                }
                // The dialog closes whether or not the invite was sent.
                dialog.dismiss();
                return;
            case 4:
                // 修改公告
                final RoomBaseFragment fragment = (RoomBaseFragment) this.id;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RoomInfoBean bean = fragment
                        .getViewModel()
                        .roomInfo.getValue();
                // If room info has not loaded yet, the popup opens with null content.
                String humanize = bean != null ? bean.getNotice() : null;
                Context context = fragment.getContext();
                PopupInfo popInfo = new PopupInfo();
                // Focus is requested on the popup info attached below; title, hint and input
                // content stay null.
                popInfo.isRequestFocus = true;
                InputConfirmPopupView inputPop = new InputConfirmPopupView(context);
                inputPop.title = null;
                inputPop.content = humanize;
                inputPop.hint = null;
                inputPop.inputContent = null;
                inputPop.popupInfo = popInfo;
                inputPop.show();
                return;
            case 5:
                // 关闭抽屉功能
                final ListDrawerPopupView drawerView = (ListDrawerPopupView) this.id;
                Intrinsics.checkNotNullParameter(drawerView, "this$0");

                ListDrawerPopupView.OnDrawerListener listener = drawerView.listener;
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.notifyDismiss();
                }
                return;
            default:
                WalletActivity walletActivity = (WalletActivity) this.id;
                Intrinsics.checkNotNullParameter(walletActivity, "this$0");
                // Type 0 withdraws and any other type recharges. Both show the loading dialog
                // first and pass null as the middle argument.
                if (walletActivity.type == 0) {
                    LoadingViewKt.toggleVisibility(walletActivity.getLoadingDialog(), true);
                    final WalletViewModel viewModel = (WalletViewModel) walletActivity.viewModel.getValue();
                    // Integer division truncates: an amount of 250 sends 2, and anything under 100
                    // sends 0.
                    int amount = walletActivity.getAmount() / 100;
                    WithdrawCallback callback = new WithdrawCallback(walletActivity);
                    viewModel.withdraw(amount, null, callback);
                } else {
                    LoadingViewKt.toggleVisibility(walletActivity.getLoadingDialog(), true);
                    final WalletViewModel viewModel = (WalletViewModel) walletActivity.viewModel.getValue();
                    int amount = walletActivity.getAmount() / 100;
                    RechargeCallback callback = new RechargeCallback(walletActivity);
                    viewModel.recharge(amount, null, callback);
                }
                return;
        }
    }
}
