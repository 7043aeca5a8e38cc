/*
 * Sixty-second countdown started after a code is sent. Each tick writes the remaining whole
 * seconds onto getCodeButton. On finish, the send button is enabled again and getCodeButton's
 * label is reset.
 */
package app.account.ui;

import android.os.CountDownTimer;

import databinding.ChangeMobileBinding;

import com.valtedor.account.ui.account.ChangeMobileActivity;

/**
 * 验证码倒计时
 */
public final class SmsCountdownTimer extends CountDownTimer {
    public final ChangeMobileActivity activity;

    public SmsCountdownTimer(ChangeMobileActivity activity) {
        // 60000 ms in total with a 1000 ms interval, so there is about one tick per second.
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ChangeMobileActivity activity = this.activity;
        ((ChangeMobileBinding) activity.getBinding())
                .sendCodeButton.setEnabled(true);
        ((ChangeMobileBinding) activity.getBinding())
                .getCodeButton.setText("获取验证码");
    }

    /**
     * Integer division drops the fraction: 59000 ms left shows "59秒", and 59999 ms left also shows
     * "59秒".
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // 每隔一秒时会执行这里
        ChangeMobileActivity activity = this.activity;
        ((ChangeMobileBinding) activity.getBinding())
                .getCodeButton.setText((millisUntilFinished / 1000) + "秒");
    }
}
