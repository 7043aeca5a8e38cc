/*
 * Both public constructors reduce a PK or live avatar view to its countdown TextView for the
 * private one, which ticks every 1000 ms; nothing here shows the view again after onFinish hides
 * it.
 */
package app.room.timer;

import android.os.CountDownTimer;
import android.view.View;

import android.widget.TextView;

import com.star.cosmo.room.view.avatar.AvatarLiveView;
import com.star.cosmo.room.view.avatar.AvatarPkView;

import java.util.Locale;

/** A seat's countdown (PK or live seat grid): mm:ss on the seat each second, hidden when it ends. */
public final class SeatCountDownTimer extends CountDownTimer {
    private final TextView tvCountDown;

    public SeatCountDownTimer(long millisInFuture, AvatarPkView avatarView) {
        this(millisInFuture, avatarView.getTvCountDown());
    }

    public SeatCountDownTimer(long millisInFuture, AvatarLiveView avatarView) {
        this(millisInFuture, avatarView.tvCountDown);
    }

    private SeatCountDownTimer(long millisInFuture, TextView tvCountDown) {
        super(millisInFuture, 1000L);
        this.tvCountDown = tvCountDown;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: with 125 900 ms left this gives 125 s, shown as 02:05; %02d
        // only pads, so 6000 s shows 100:00.
        long seconds = millisUntilFinished / 1000;
        tvCountDown.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        tvCountDown.setVisibility(View.GONE);
    }
}
