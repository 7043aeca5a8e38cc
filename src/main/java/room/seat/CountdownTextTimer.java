/*
 * Shows a minutes-and-seconds countdown in a TextView and reports when it ends. The constructor
 * only stores settings; start2 starts a CountDownTimer with one-second ticks that rewrites the
 * text on each tick, writes 00:00 at the end and then hands finishValue to onFinish.
 */
package room.seat;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CountdownTextTimer {
    public final long durationSeconds;
    /**
     * Held weakly so a running timer does not keep a discarded view alive; each callback skips the
     * text update once the view is gone.
     */
    public final WeakReference<TextView> textView;
    public final boolean finishValue;
    public final Function1<Boolean, Unit> onFinish;
    public CountDownTimer timer;

    public CountdownTextTimer(
            final long durationSeconds, final TextView textView, final boolean finishValue, final Function1<? super Boolean, Unit> onFinish) {
        this.durationSeconds = durationSeconds;
        this.finishValue = finishValue;
        this.onFinish = (Function1<Boolean, Unit>) onFinish;
        this.textView = new WeakReference<TextView>(textView);
    }

    public final void start2() {
        // Whole seconds become milliseconds, e.g. 90 gives a 90000 ms timer.
        final long millis = durationSeconds * 1000L;
        timer = new CountDownTimer(millis, 1000L) {

            @Override
            public final void onFinish() {
                CountdownTextTimer owner = CountdownTextTimer.this;
                TextView textView = owner.textView.get();
                if (textView != null) {
                    textView.setText("00:00");
                }
                // Runs even when the view has been collected, so the caller still learns the
                // countdown ended.
                owner.onFinish.invoke(owner.finishValue);
            }

            @Override
            public final void onTick(final long millisUntilFinished) {
                // Integer division floors, e.g. 125000 ms left gives 125 s, then 2 min and 5 s,
                // shown as 02:05.
                final long j = millisUntilFinished / 1000;
                final long minutes = j / 60;
                final long n2 = j % 60;
                TextView textView = CountdownTextTimer.this.textView.get();
                if (textView != null) {
                    final String format = "%02d:%02d";
                    final Object[] args = new Object[]{minutes, n2};
                    textView.setText(String.format(format, Arrays.copyOf(args, args.length)));
                }
            }
        }.start();
    }
}
