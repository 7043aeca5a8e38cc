/*
 * Handles a tap on the publish button. Users whose login info shows identity_verified equal to 0
 * get a dialog asking for real-name verification, and everyone else is routed to the poster
 * publishing screen.
 */
package app.square.coroutines;

import android.view.View;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;

import kotlin.jvm.functions.Function1;
import mf.CommonDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import userdata.UserSession;
import kotlin.Unit;

public final class PublishClickAction extends Lambda implements Function1 {
    public final SquareFragment fragment;

    public PublishClickAction(SquareFragment squareFragment) {
        super(1);
        this.fragment = squareFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LoginUserInfoBean value = UserSession.Companion.getInstance().getLoginUserInfo();
        // With no login info, or no user info inside it, the check below fails and the tap goes
        // straight to the publish screen.
        UserInfoBean userInfo = value != null ? value.getUserInfo() : null;
        SquareFragment squareFragment = fragment;
        if (userInfo != null && userInfo.getIdentity_verified() == 0) {
            String confirmText = squareFragment.getResources().getString(top.hbsfes.tali.R.string.common_go_to_real_name_authentication);
            String cancelText = squareFragment.getResources().getString(top.hbsfes.tali.R.string.common_cancel);
            DecorationRepository listener = new DecorationRepository(squareFragment);
            Integer dialogType = 1;
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.title = "发送动态需要实名";
            commonDialog.confirmText = confirmText;
            commonDialog.cancelText = cancelText;
            commonDialog.dialogType = dialogType;
            commonDialog.listener = listener;
            // The dialog is stored on the fragment, then shown through the child fragment manager
            // under the tag dialog. Its button handling goes to a DecorationRepository built
            // around the fragment.
            squareFragment.dialog = commonDialog;
            commonDialog.show(squareFragment.getChildFragmentManager(), "dialog");
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_square/publishPosterActivity").navigation(squareFragment.getActivity());
        }
        return Unit.INSTANCE;
    }
}
