/*
 * Lets the user set a login password, using SmsViewModel for the request. setupView adds a focus
 * listener to the password field and sends confirm taps to SettingPasswordSubmitAction.
 * observeViewModel watches the view model's result and error LiveData. A result clears the stored
 * login session and opens the login screen; an error is shown as a toast and hides the loading
 * dialog. The view model is reached through viewModel$delegate, which is built in the constructor
 * and resolved on first use.
 */
package com.valtedor.account.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.view.PasswordEditText;

import app.account.ui.PasswordFocusListener;
import app.account.ui.SettingPasswordBaseActivity;
import app.account.ui.SettingPasswordSubmitAction;
import app.account.ui.ValueChangeObserver;
import app.common.async.BaseViewModelActivity;

import binding.ActivitySettingLoginBinding;

import event.ResultEvent;

import ext.RouteHelper;
import ext.ViewExtensions;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import top.hbsfes.tali.R;

import userdata.UserSession;

import toast.ToastHelper;

import kotlin.Unit;

@Route(path = "/module_account/SettingLoginPasswordActivity")
public final class SettingLoginPasswordActivity extends SettingPasswordBaseActivity {
    /**
     * Built in the constructor and first resolved by getValue in observeViewModel; later getValue
     * calls return the same SmsViewModel.
     */
    public final ViewModelLazy viewModel$delegate;

    public static final int defaultIndex = 0;

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void observeViewModel() {
        // Both observers read the view model through this one delegate, so they watch the same
        // instance.
        ViewModelLazy viewModelLazy = this.viewModel$delegate;
        LiveData liveData = ((SmsViewModel) viewModelLazy.getValue()).resultData;
        final class ResultObserver extends Lambda implements Function1 {
            public ResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Null values are ignored, and any non-null value counts as success; its contents
                // are never read.
                if (obj != null) {
                    ResultEvent resultEvent = (ResultEvent) obj;
                    SettingLoginPasswordActivity settingLoginPasswordActivity = SettingLoginPasswordActivity.this;
                    // The toast text is fixed and does not depend on the result.
                    ToastHelper.showToast("\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                    // Removes the stored "user_info" entry and clears both in-memory caches before
                    // navigating, so the session holds no old login when the login screen opens.
                    UserSession.Companion.getInstance().mmkv.removeValueForKey("user_info");
                    UserSession.cachedLoginInfo = null;
                    UserSession.cachedUserInfo = null;
                    RouteHelper.navigateToLogin(settingLoginPasswordActivity);
                }
                return Unit.INSTANCE;
            }
        }
        ResultObserver resultObserver = new ResultObserver();
        // With this activity as lifecycle owner, LiveData delivers updates only while the activity
        // is active and drops the observer when it is destroyed.
        liveData.observe(this, new ValueChangeObserver(resultObserver));
        LiveData liveData2 = ((SmsViewModel) viewModelLazy.getValue()).errorMessage;
        final class MessageObserver extends Lambda implements Function1 {
            public MessageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null message is skipped; otherwise the message is shown and the loading dialog
                // is hidden.
                if (obj != null) {
                    String str = (String) obj;
                    BaseViewModelActivity activity = SettingLoginPasswordActivity.this;
                    ToastHelper.showToast(str);
                    LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
                }
                return Unit.INSTANCE;
            }
        }
        MessageObserver messageObserver = new MessageObserver();
        liveData2.observe(this, new ValueChangeObserver(messageObserver));
    }

    @Override
    public final void setupView(ViewBinding binding) {
        ActivitySettingLoginBinding viewBinding = (ActivitySettingLoginBinding) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "<this>");
        // The listener receives the whole binding, not only the field it is attached to.
        PasswordFocusListener passwordFocusListener = new PasswordFocusListener(viewBinding);
        viewBinding.passwordInput.setOnFocusChangeListener(passwordFocusListener);
        AppCompatButton confirm = ((ActivitySettingLoginBinding) getBinding()).confirm;
        Intrinsics.checkNotNullExpressionValue(confirm, "mBinding.confirm");
        ViewExtensions.setOnClick(confirm, new SettingPasswordSubmitAction(this));
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting_login, null, false);
        // i starts at the confirm ID, and i2 then follows each later view in turn. i2 is copied
        // into i only when confirm was found, so the exception names the first missing view.
        int i = R.id.confirm;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.confirm);
        if (appCompatButton != null) {
            int i2 = R.id.line;
            // line, line1, loginAccountLabel, smsLabel, title and toolbar are only checked for
            // presence; they are not kept in the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.line) != null) {
                i2 = R.id.line1;
                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.line1) != null) {
                    i2 = R.id.loginAccountLabel;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.loginAccountLabel)) != null) {
                        i2 = R.id.passwordInput;
                        PasswordEditText passwordEditText = (PasswordEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.passwordInput);
                        if (passwordEditText != null) {
                            i2 = R.id.passwordInputAgain;
                            PasswordEditText passwordEditText2 = (PasswordEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.passwordInputAgain);
                            if (passwordEditText2 != null) {
                                i2 = R.id.smsLabel;
                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.smsLabel)) != null) {
                                    i2 = R.id.title;
                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                        i2 = R.id.toolbar;
                                        if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                            i2 = R.id.tv_hint;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_hint);
                                            if (textView != null) {
                                                // Only the root, the confirm button, both password
                                                // fields and the hint text go into the binding.
                                                return new ActivitySettingLoginBinding((ConstraintLayout) inflate, appCompatButton, passwordEditText, passwordEditText2, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when confirm exists but a later view is missing.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public SettingLoginPasswordActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // ViewModelLazy stores the class and the store, factory and extras providers, and calls
        // none of them until getValue. Building it here therefore does not touch the activity's
        // ViewModelStore during construction.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SmsViewModel.class), new ViewModelStoreProvider(this), factoryProvider,
                new CreationExtrasProvider(this));
    }
}
