/*
 * Sixty-second countdown for the verification-code button on the wallet password screen, ticking
 * once a second. Each tick disables the button and shows the remaining seconds. When the countdown
 * finishes, the button is enabled again and restored to its original label.
 */
package app.mine.settings;

import android.os.CountDownTimer;

import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;

import databinding.SetWalletPasswordBinding;

public final class SmsCountdownTimer extends CountDownTimer {
    public final SetWalletPasswordActivity activity;

    public SmsCountdownTimer(SetWalletPasswordActivity setWalletPasswordActivity) {
        super(60000L, 1000L);
        this.activity = setWalletPasswordActivity;
    }

    public final void onFinish() {
        SetWalletPasswordActivity setWalletPasswordActivity = this.activity;
        ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).sendCodeButton.setEnabled(true);
        ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).sendCodeButton.setText("获取验证码");
    }

    public final void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59,400 ms left shows 59.
        long seconds = millisUntilFinished / 1000;
        SetWalletPasswordActivity setWalletPasswordActivity = this.activity;
        ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).sendCodeButton.setText(seconds + "秒后重新获取验证码");
        ((SetWalletPasswordBinding) setWalletPasswordActivity.getBinding()).sendCodeButton.setEnabled(false);
    }
}
