/*
 * Holds five views of a password layout, supplied by the caller, and publishes three of them again
 * under second names. Each alias is the same object as its source, so text, focus or listeners set
 * through one are seen through the other.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.PasswordEditText;

/**
 * View binding of activity_setting_login. The focus and submit handlers read passwordInput as
 * passwordEditText, passwordInputAgain as confirmEditText and tvHint as errorText.
 */
public final class ActivitySettingLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton confirm;
    public final PasswordEditText passwordInput;
    public final PasswordEditText passwordInputAgain;
    public final TextView tvHint;

    public final PasswordEditText passwordEditText;
    public final PasswordEditText confirmEditText;
    public final TextView errorText;

    public ActivitySettingLoginBinding(ConstraintLayout rootView, AppCompatButton confirm, PasswordEditText passwordInput,
            PasswordEditText passwordInputAgain, TextView tvHint) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.passwordInput = passwordInput;
        this.passwordInputAgain = passwordInputAgain;
        this.tvHint = tvHint;
        // The aliases copy the constructor arguments, and all fields are final, so a pair can
        // never point at different views.
        this.passwordEditText = passwordInput;
        this.confirmEditText = passwordInputAgain;
        this.errorText = tvHint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
