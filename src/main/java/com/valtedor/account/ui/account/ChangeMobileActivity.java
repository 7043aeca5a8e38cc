/*
 * Screen that shows the signed-in user's current phone number and lets them request and submit an
 * SMS code, as the first step of changing the bound number. createBinding checks and binds the
 * layout, bindViewBinding attaches the click handlers, and initData fills the number from
 * UserSession. gotoNewMobile opens the new-number screen. That screen posts an AccountEvent with
 * code 1 once the new number is saved, and the subscriber here answers it by finishing.
 * NewMobileActivity subclasses this class and reuses its layout, binding and view model.
 */
package com.valtedor.account.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import app.account.ui.ChangeMobileSendSmsAction;
import app.account.ui.EmptyTextWatcher;
import app.account.ui.SecurityVerificationBaseActivity;
import app.account.ui.SmsCountdownTimer;
import app.account.ui.VerifyCodeSubmitAction;

import data.AccountEvent;

import databinding.ChangeMobileBinding;

import ext.ViewExtensions;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import router.ArouterRouter;

import state.TypeMarker;

import top.hbsfes.tali.R;

import userdata.UserSession;

import androidx.viewbinding.ViewBindings;

@TypeMarker
@Route(path = "/module_account/ChangeMobileActivity")
public class ChangeMobileActivity extends SecurityVerificationBaseActivity {
    /**
     * The SMS view model is built on the first getValue call, from this activity's store, default
     * factory and default creation extras, which the three provider lambdas supply; subclasses use
     * this same field.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SmsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Held so that onDestroy can cancel a running countdown; it stays null until something else
     * sets it.
     */
    public SmsCountdownTimer countDownTimer;

    public ChangeMobileActivity() {
        // The lazy value is created but not kept
        LazyKt.lazy(PhoneNumberSupplier.INSTANCE);
    }

    /**
     * Opens the new-number screen through its ARouter route path; NewMobileActivity overrides this
     * to finish the binding instead.
     */
    public void gotoNewMobile() {
        ArouterRouter.getInstance().getClass();
        ArouterRouter.build("/module_account/NewMobileActivity").navigation(this);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final ViewBinding createBinding() {
        // The root view is inflated without a parent. The checks below run in a fixed order, and
        // each step first records the ID it is about to look up, so the exception names the first
        // missing view. For example, if codeText and comfirm are found but inputMobile is not,
        // missingId holds R.id.inputMobile when control reaches the throw.
        View view = getLayoutInflater().inflate(R.layout.activity_change_mobile, null, false);
        int missingId = R.id.codeText;
        TextView codeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.codeText);
        if (codeText != null) {
            missingId = R.id.comfirm;
            TextView comfirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.comfirm);
            if (comfirm != null) {
                missingId = R.id.inputMobile;
                EditText inputMobile = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.inputMobile);
                if (inputMobile != null) {
                    missingId = R.id.mobile;
                    EditText mobile = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mobile);
                    if (mobile != null) {
                        missingId = R.id.mobileLabel;
                        TextView mobileLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mobileLabel);
                        if (mobileLabel != null) {
                            missingId = R.id.originalPhoneLabel;
                            TextView originalPhoneLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.originalPhoneLabel);
                            if (originalPhoneLabel != null) {
                                missingId = R.id.sendSmsCodePanel;
                                LinearLayoutCompat sendSmsCodePanel = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sendSmsCodePanel);
                                if (sendSmsCodePanel != null) {
                                    missingId = R.id.title;
                                    // The title and toolbar views must exist, but they are not
                                    // kept in the binding.
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                                        missingId = R.id.toolbar;
                                        if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                            return new ChangeMobileBinding((LinearLayoutCompat) view, codeText, comfirm,
                                                    inputMobile, mobile, mobileLabel, originalPhoneLabel, sendSmsCodePanel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void bindViewBinding(ViewBinding viewBinding) {
        ChangeMobileBinding changeMobileBinding = (ChangeMobileBinding) viewBinding;
        Intrinsics.checkNotNullParameter(changeMobileBinding, "<this>");
        LinearLayoutCompat linearLayoutCompat = changeMobileBinding.sendSmsCodePanel;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "this.sendSmsCodePanel");
        // Tapping the send-code panel runs ChangeMobileSendSmsAction, and tapping the confirm text
        // runs VerifyCodeSubmitAction; both are given this activity.
        ViewExtensions.onClick(linearLayoutCompat, new ChangeMobileSendSmsAction(this));
        TextView textView = changeMobileBinding.mobile;
        Intrinsics.checkNotNullExpressionValue(textView, "mobile");
        textView.addTextChangedListener(new EmptyTextWatcher());
        TextView textView2 = changeMobileBinding.comfirm;
        Intrinsics.checkNotNullExpressionValue(textView2, "comfirm");
        ViewExtensions.onClick(textView2, new VerifyCodeSubmitAction(this));
    }

    @Override
    public void setupToolbar() {
    }

    /**
     * Only code 1 closes the screen, and NewMobileActivity posts that code after it saves a new
     * number; other codes are ignored.
     */
    @Subscribe
    public void subcribeEventBus(AccountEvent accountEvent) {
        Intrinsics.checkNotNullParameter(accountEvent, "event");
        if (accountEvent.code == 1) {
            finish();
        }
    }

    @Override
    public void initData() {
        // When there is no user or the phone is null, the label shows an empty string rather than
        // the text "null".
        TextView textView = ((ChangeMobileBinding) getMBinding()).mobileLabel;
        LoginUserInfoBean bean = UserSession.Companion.getInstance().getUserInfo();
        String phone = bean != null ? bean.getPhone() : null;
        textView.setText(phone == null ? "" : phone);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any running countdown when the screen is destroyed.
        SmsCountdownTimer smsCountdownTimer = this.countDownTimer;
        if (smsCountdownTimer != null) {
            smsCountdownTimer.cancel();
        }
    }
}
