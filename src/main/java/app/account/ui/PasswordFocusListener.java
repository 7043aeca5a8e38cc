/*
 * Focus listener for the password field on the login-password settings screen that checks the
 * password when the field loses focus and shows or hides the error text.
 */
package app.account.ui;

import android.view.View;
import android.widget.TextView;

import binding.ActivitySettingLoginBinding;

import com.valtedor.account.ui.account.SettingLoginPasswordActivity;
import com.star.cosmo.common.ktx.ExtraFunctionKt;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final ActivitySettingLoginBinding binding;

    public PasswordFocusListener(ActivitySettingLoginBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultIndex = SettingLoginPasswordActivity.defaultIndex;
        ActivitySettingLoginBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_initView");
        String password = String.valueOf(binding.passwordEditText.getText());
        TextView errorText = binding.errorText;
        int visibility;
        // The error shows only when focus is lost and isValidPassword rejects the text. Gaining
        // focus, or leaving with a valid password, hides it.
        if (!hasFocus && !ExtraFunctionKt.isValidPassword(password)) {
            errorText.setText("请输入8~16位大小写字母+数字的密码");
            visibility = 0;
        } else {
            // 4 is View.INVISIBLE, so the hidden error still takes up its layout space; the 0
            // above is View.VISIBLE.
            visibility = 4;
        }
        errorText.setVisibility(visibility);
    }
}
