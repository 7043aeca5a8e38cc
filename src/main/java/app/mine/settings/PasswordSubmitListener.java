/*
 * Validates the wallet password form on submit. If every check passes, it shows the loading dialog
 * and launches SetPasswordCoroutine on the settings view model with the code, the password and
 * mode 1. Form-check failures are written to the captured binding's error text and made visible. A
 * missing code request or an empty code field is reported by toast instead. Inputs are read
 * through the activity's binding.
 */
package app.mine.settings;

import android.view.View;
import android.widget.TextView;

import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

import databinding.SetWalletPasswordBinding;
import app.ktx.ViewModelLauncher;
import toast.ToastHelper;
import ext.ViewExtensions;

public final class PasswordSubmitListener implements View.OnClickListener {
    public final SetWalletPasswordActivity activity;
    public final SetWalletPasswordBinding binding;

    public PasswordSubmitListener(SetWalletPasswordActivity setWalletPasswordActivity, SetWalletPasswordBinding setWalletPasswordBinding) {
        this.activity = setWalletPasswordActivity;
        this.binding = setWalletPasswordBinding;
    }

    public final void onClick(View view) {
        String error;
        SetWalletPasswordActivity setWalletPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(setWalletPasswordActivity, "this$0");
        SetWalletPasswordBinding setWalletPasswordBinding = this.binding;
        Intrinsics.checkNotNullParameter(setWalletPasswordBinding, "$this_initView");
        int hasCode = 0;
        int mode = 1;
        // Checks run in order and the first failure wins. First, the password field must pass
        // isAllDigits. Next, both fields must be at least 6 long. Last, the two fields must be
        // equal. The digit check applies only to the first field.
        if (!StringKt.isAllDigits(((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).passwordInput.getText().toString())) {
            error = "密码是6位数字";
        } else if (((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).passwordInput.getText().toString().length() < 6 || ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).confirmInput.getText().toString().length() < 6) {
            error = "密码长度不能小于6位";
        } else if (!Intrinsics.areEqual((Object) ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).passwordInput.getText().toString(), (Object) ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).confirmInput.getText().toString())) {
            error = "两次密码输入不一致";
        } else {
            // A null or empty codeState means no verification code has been requested yet.
            // Submission then stops with a toast and leaves the error text unchanged.
            String value = setWalletPasswordActivity.getViewModel().codeState.getValue();
            int codeNotRequested = value == null || value.length() == 0 ? 1 : 0;
            if (codeNotRequested != 0) {
                ToastHelper.show("请先获取验证码");
                return;
            }
            // The entered code is checked only for being non-empty, and its text is passed on as
            // typed.
            if (((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).codeInput.getText().toString().length() != 0) {
                hasCode = 1;
            }
            if (hasCode != 0) {
                String password = ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).passwordInput.getText().toString();
                String code = ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).codeInput.getText().toString();
                setWalletPasswordActivity.getLoadingDialog().show();
                SettingsViewModel settingsViewModel = setWalletPasswordActivity.getViewModel();
                settingsViewModel.getClass();
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(password, "password");
                ViewModelLauncher.launch(settingsViewModel, new SetPasswordCoroutine(settingsViewModel, code, password, mode, null));
                return;
            }
            ToastHelper.show("请输入验证码");
            return;
        }
        // Reached only from the three form checks, because every toast path returns earlier.
        TextView textView = setWalletPasswordBinding.errorText;
        textView.setText(error);
        ViewExtensions.setVisible(textView, true);
    }
}
