/*
 * Kotlin click lambda for the set-password screen that checks a new password and its confirmation
 * before submitting. The format check runs first, then the equality check. Only a valid password
 * with a matching confirmation shows the loading dialog and launches an SmsSubmitPasswordJob with
 * that password on the activity's SmsViewModel; each failure writes its own message into errorText
 * and makes it visible.
 */
package app.account.ui;

import android.view.View;

import binding.ActivitySettingLoginBinding;
import app.account.sms.SmsSubmitPasswordJob;
import app.ktx.ViewModelLauncher;

import com.valtedor.account.ui.account.SettingLoginPasswordActivity;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.ExtraFunctionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingPasswordSubmitAction extends Lambda implements Function1 {
    public final SettingLoginPasswordActivity activity;

    public SettingPasswordSubmitAction(SettingLoginPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        // The argument is the clicked view, and a null one throws before any field is read.
        Intrinsics.checkNotNullParameter((View) view, "it");
        int defaultIndex = SettingLoginPasswordActivity.defaultIndex;
        SettingLoginPasswordActivity activity = this.activity;
        String password = String.valueOf(((ActivitySettingLoginBinding) activity.getBinding()).passwordEditText.getText());
        String confirmPassword = String.valueOf(((ActivitySettingLoginBinding) activity.getBinding()).confirmEditText.getText());
        // Format errors take priority: a password that fails isValidPassword gets the
        // 8-to-16-character letters-and-digits message even when both fields match.
        if (!ExtraFunctionKt.isValidPassword(password)) {
            ((ActivitySettingLoginBinding) activity.getBinding()).errorText.setText("请输入8~16位大小写字母+数字的密码");
            ((ActivitySettingLoginBinding) activity.getBinding()).errorText.setVisibility(0);
        } else if (Intrinsics.areEqual(password, confirmPassword)) {
            // Reached only for a valid, matching pair. A valid password that differs from the
            // confirmation gets the "passwords differ" message instead.
            activity.getLoadingDialog().show();
            SmsViewModel smsViewModel = (SmsViewModel) activity.viewModel$delegate.getValue();
            smsViewModel.getClass();
            ViewModelLauncher.launch(smsViewModel, new SmsSubmitPasswordJob(smsViewModel, password, null));
        } else {
            ((ActivitySettingLoginBinding) activity.getBinding()).errorText.setText("两次密码不一致");
            ((ActivitySettingLoginBinding) activity.getBinding()).errorText.setVisibility(0);
        }
        // Returns Unit because the click callback has the type of a Kotlin one-argument function.
        return Unit.INSTANCE;
    }
}
