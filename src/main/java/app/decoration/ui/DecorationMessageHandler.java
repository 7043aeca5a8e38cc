/*
 * A one-argument lambda that null-checks its string argument and then posts ActivityRunnable type
 * 1 for the decoration activity onto the view pager. Posting to a view runs the task later on the
 * main thread instead of inside this call. The lambda returns Unit.
 */
package app.decoration.ui;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import runnables.ActivityRunnable;

public final class DecorationMessageHandler extends Lambda implements Function1 {
    public final DecorationActivity activity;

    public DecorationMessageHandler(DecorationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((String) it, "it");
        DecorationActivity activity = this.activity;
        DecorationActivity.bindingOf(activity).viewPager.post(new ActivityRunnable(activity, 1));
        return Unit.INSTANCE;
    }
}
