package app.room.timer;

import android.os.CountDownTimer;
import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarPkView;

import java.util.Locale;

/** A PK seat's countdown: mm:ss on the seat each second, hidden when it ends. */
public final class SeatCountDownTimer extends CountDownTimer {
    private final AvatarPkView avatarView;

    public SeatCountDownTimer(long millisInFuture, AvatarPkView avatarView) {
        super(millisInFuture, 1000L);
        this.avatarView = avatarView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        avatarView.getTvCountDown().setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        avatarView.getTvCountDown().setVisibility(View.GONE);
        avatarView.countDownTimer = null;
    }
}
