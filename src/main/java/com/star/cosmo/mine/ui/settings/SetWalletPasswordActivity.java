/*
 * Runs the wallet password setup screen: the user requests an SMS code, enters the password twice
 * and submits. initViews hands the code button, the submit button and the first field's focus
 * changes to helper listeners built with this activity. The shared SettingsViewModel reports
 * results through three LiveData values observed in observeData. A sent code starts a resend
 * countdown, and an existing password switches the input hints to masks. A set-password result
 * closes the screen and posts an UpdateUserStatusEvent on the default EventBus.
 */
package com.star.cosmo.mine.ui.settings;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import databinding.SetWalletPasswordBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.event.UpdateUserStatusEvent;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.mine.bean.IsSetPassword;

import androidx.viewbinding.ViewBinding;

import app.mine.settings.InjectedActivity;
import app.mine.settings.PasswordSubmitListener;
import app.mine.settings.RefreshSettingsCoroutine;
import app.mine.settings.SmsCountdownTimer;
import app.mine.settings.WalletPasswordFocusListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.ktx.ViewModelLauncher;

import mf.WalletClickListener;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import ext.ViewExtensions;

import userdata.UserSession;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

@Route(path = "/module_mine/SetWalletPasswordActivity")
public final class SetWalletPasswordActivity extends InjectedActivity {
    public static final int $stable = 0;
    /**
     * Resolved lazily on first access through the producers below and then cached, so every
     * getViewModel call returns the same SettingsViewModel for this activity.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new StoreProducer(this), new FactoryProducer(this), new ExtrasProducer(this));

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void initViews(ViewBinding viewBinding) {
        SetWalletPasswordBinding binding = (SetWalletPasswordBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        ((SetWalletPasswordBinding) getMBinding()).tvGetCode.setOnClickListener(new WalletClickListener(this, 3));
        // The reset-password link is hidden every time the views are set up on this screen.
        TextView textView = ((SetWalletPasswordBinding) getMBinding()).tvResetPw;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvResetPw");
        ViewExtensions.setVisible(textView, false);
        LoginUserInfoBean loginUserInfo = UserSession.Companion.getInstance().getLoginUserInfo();
        // The phone line is filled only when the session has a logged-in user with a non-null
        // phone, and the number passes through desensitizePhoneNumber first. Otherwise the view
        // keeps its layout text.
        String phone = loginUserInfo == null ? null : loginUserInfo.getPhone();
        if (phone != null) {
            ((SetWalletPasswordBinding) getMBinding()).tvPhone.setText(StringKt.desensitizePhoneNumber(phone));
        }
        // The submit and focus listeners receive both the activity and this binding, so they act
        // on these same views.
        binding.confirm.setOnClickListener(new PasswordSubmitListener(this, binding));
        binding.etPw1.setOnFocusChangeListener(new WalletPasswordFocusListener(this, binding));
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required view is looked up in order, with i recording its id, so the exception
        // names the first missing one. The title and toolbar are checked but not stored in
        // SetWalletPasswordBinding.
        View inflate = getLayoutInflater().inflate(R.layout.mine_wallet_password, (ViewGroup) null, false);
        int i = R.id.confirm;
        TextView confirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.confirm);
        if (confirm != null) {
            i = R.id.et_code;
            EditText etCode = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_code);
            if (etCode != null) {
                i = R.id.et_pw_1;
                EditText etPw1 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_pw_1);
                if (etPw1 != null) {
                    i = R.id.et_pw_2;
                    EditText etPw2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_pw_2);
                    if (etPw2 != null) {
                        i = R.id.title;
                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title);
                        if (title != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                            if (toolbar != null) {
                                i = R.id.tv_error;
                                TextView tvError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_error);
                                if (tvError != null) {
                                    i = R.id.tv_get_code;
                                    TextView tvGetCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_get_code);
                                    if (tvGetCode != null) {
                                        i = R.id.tv_phone;
                                        TextView tvPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_phone);
                                        if (tvPhone != null) {
                                            i = R.id.tv_reset_pw;
                                            TextView tvResetPw = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_reset_pw);
                                            if (tvResetPw != null) {
                                                return new SetWalletPasswordBinding((LinearLayoutCompat) inflate, confirm, etCode, etPw1, etPw2, tvError, tvGetCode, tvPhone, tvResetPw);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void observeData() {
        // Three results drive the screen: the password state, the code sending and the password
        // saving. All three go through the local LambdaObserver wrapper.
        LiveData isSetPasswordData = getViewModel().isSetPassword;
        isSetPasswordData.observe(this, new LambdaObserver(new PasswordStateObserver(this)));

        LiveData sendCodeData = getViewModel().sendCodeResult;
        sendCodeData.observe(this, new LambdaObserver(new SendCodeObserver(this)));

        LiveData setPasswordData = getViewModel().setPasswordResult;
        setPasswordData.observe(this, new LambdaObserver(new SetPasswordObserver(this)));
    }

    @Override
    public final void loadData() {
        // The argument 1 is passed unchanged to RefreshSettingsCoroutine. Any result it produces
        // reaches the screen through the observers registered in observeData, not through a return
        // value.
        SettingsViewModel model = getViewModel();
        ViewModelLauncher.launch(model, new RefreshSettingsCoroutine(model, 1, null));
    }

    static final class PasswordStateObserver extends Lambda implements Function1 {
        final SetWalletPasswordActivity activity;

        PasswordStateObserver(SetWalletPasswordActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            // The value is cast without a null check. If a password is already set, both input
            // hints change to six mask dots; otherwise the layout's hints stay.
            boolean isSet = ((IsSetPassword) o).is_set();
            if (isSet) {
                ((SetWalletPasswordBinding) activity.getMBinding()).etPw1.setHint("••••••");
                ((SetWalletPasswordBinding) activity.getMBinding()).etPw2.setHint("••••••");
            }
            return Unit.INSTANCE;
        }
    }

    // The verification code was sent: start the resend countdown.
    static final class SendCodeObserver extends Lambda implements Function1 {
        final SetWalletPasswordActivity activity;

        SendCodeObserver(SetWalletPasswordActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            // The emitted value is never inspected, so any emission counts as a sent code. Each
            // emission creates and starts a new SmsCountdownTimer.
            activity.getLoadingDialog().dismiss();
            CountDownTimer timer = new SmsCountdownTimer(activity);
            timer.start();
            return Unit.INSTANCE;
        }
    }

    static final class SetPasswordObserver extends Lambda implements Function1 {
        final SetWalletPasswordActivity activity;

        SetPasswordObserver(SetWalletPasswordActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object o) {
            // Only the exact string "success" shows the success toast. Any other result still
            // dismisses loading, finishes the activity and posts the event.
            String result = (String) o;
            activity.getLoadingDialog().dismiss();
            if (Intrinsics.areEqual(result, "success")) {
                ToastHelper.showSuccess("密码设置成功");
            }
            activity.finish();
            // finish() only asks for the activity to close, so this method keeps running, and the
            // event carrying an empty string is still posted to the default EventBus.
            UpdateUserStatusEvent event = new UpdateUserStatusEvent("");
            EventBus.getDefault().post(event);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Function1 to a LiveData Observer. Equality and hashCode both depend only on the
     * wrapped function, so wrappers around the same function compare equal.
     */
    public static final class LambdaObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public LambdaObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object o) {
            boolean equal;
            if (o instanceof Observer && o instanceof FunctionAdapter) {
                kotlin.Function<?> other = ((FunctionAdapter) o).getFunctionDelegate();
                equal = Intrinsics.areEqual(function, other);
            } else {
                equal = false;
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }

        @Override
        public final void onChanged(Object o) {
            function.invoke(o);
        }
    }

    /**
     * This producer and the two below give ViewModelLazy the activity's default factory, store and
     * creation extras. Each one runs only when the view model is first resolved.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    public static final class StoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public StoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ExtrasProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

}
