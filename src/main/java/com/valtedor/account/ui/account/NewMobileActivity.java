/*
 * Second step of changing the phone number. It reuses ChangeMobileActivity's layout and SMS view
 * model, but asks for the new number instead of showing the old one. initData relabels the screen,
 * shows the input field and attaches a send-code handler that checks the typed number before
 * requesting a code. gotoNewMobile then saves that number into the stored login info, posts
 * AccountEvent code 1 so that the first screen finishes, and closes itself.
 */
package com.valtedor.account.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import app.account.ui.ClickDispatcher;
import app.account.ui.NewMobileSendCodeCallback;

import app.ktx.ViewModelLauncher;

import data.AccountEvent;

import databinding.ChangeMobileBinding;

import ext.ActivityNavigator;
import ext.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sms.SendSmsCodeRequest;

import state.TypeMarker;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import userdata.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.RegexUtils;

@TypeMarker
@Route(path = "/module_account/NewMobileActivity")
public final class NewMobileActivity extends ChangeMobileActivity {

    @Override
    public final void gotoNewMobile() {
        ToastHelper.show("绑定新手机号成功");
        // The server's answer is empty: the stored login keeps the number bound from the input.
        LoginUserInfoBean loginInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        loginInfo.setPhone(((ChangeMobileBinding) getMBinding()).inputMobile.getText().toString());
        UserSession.Companion.getInstance().saveLoginUserInfo(loginInfo);
        UserSession.Companion.getInstance().refresh();
        // Closes ChangeMobileActivity underneath.
        EventBus.getDefault().post(new AccountEvent(1));
        ActivityNavigator.close(this);
    }

    @Override
    public final void setupToolbar() {
        // Sets the action-bar title for this step; when there is no support action bar, the title
        // is left unchanged.
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("绑定新手机号");
        }
    }

    @Override
    public final void initData() {
        // The super call fills mobileLabel with the current number. That label is then hidden and
        // inputMobile is shown, because this step needs typed input; visibility 0 is VISIBLE and 8
        // is GONE.
        super.initData();
        ((ChangeMobileBinding) getMBinding()).originalPhoneLabel.setText("新手机号");
        ((ChangeMobileBinding) getMBinding()).comfirm.setText("确认");
        TextView textView = ((ChangeMobileBinding) getMBinding()).inputMobile;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.inputMobile");
        textView.addTextChangedListener(new MobileInputWatcher());
        View view = ((ChangeMobileBinding) getMBinding()).inputMobile;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.inputMobile");
        view.setVisibility(0);
        View view2 = ((ChangeMobileBinding) getMBinding()).mobileLabel;
        Intrinsics.checkNotNullExpressionValue(view2, "mBinding.mobileLabel");
        view2.setVisibility(8);
        LinearLayoutCompat linearLayoutCompat = ((ChangeMobileBinding) getMBinding()).sendSmsCodePanel;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mBinding.sendSmsCodePanel");
        final class SendSmsClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                NewMobileActivity newMobileActivity = NewMobileActivity.this;
                String phone = ((ChangeMobileBinding) newMobileActivity.getMBinding()).inputMobile.getText().toString();
                // The number must be exactly 11 digits and start with 1. "12345678901" passes,
                // while a 10-digit string or one that starts with 2 shows the error toast and
                // sends nothing.
                if (!RegexUtils.isMatch("^[1]\\d{10}$", phone)) {
                    ToastHelper.show("手机号码有误！");
                } else {
                    // The loading indicator is shown before the request starts, and
                    // NewMobileSendCodeCallback receives the outcome.
                    LoadingViewKt.toggleVisibility(newMobileActivity.getLoadingDialog(), true);
                    SmsViewModel smsViewModel = (SmsViewModel) newMobileActivity.viewModel.getValue();
                    NewMobileSendCodeCallback newMobileSendCodeCallback = new NewMobileSendCodeCallback(newMobileActivity);
                    smsViewModel.getClass();
                    Intrinsics.checkNotNullParameter(phone, "ph");
                    ViewModelLauncher.launch(smsViewModel, new SendSmsCodeRequest(smsViewModel, phone, newMobileSendCodeCallback, null));
                }
                return Unit.INSTANCE;
            }

            public SendSmsClickListener() {
                super(1);
            }
        }
        ViewExtensions.onClick(linearLayoutCompat, new SendSmsClickListener());
        ((ChangeMobileBinding) getMBinding()).comfirm.setOnClickListener(new ClickDispatcher(this, 0));
    }
}
