/*
 * This completion callback for a middle floating animation on the main room logs the finished
 * level and the size of the fragment's middleTaskQueue, and it changes nothing.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A middle float of MainRoomFragment went (its level, as the message gave it, for the log). */
public final class MiddleAnimationDoneLambda implements Function0<Unit> {
    public final MainRoomFragment fragment;
    public final int level;

    public MiddleAnimationDoneLambda(MainRoomFragment fragment, int level) {
        this.fragment = fragment;
        // The level is captured at construction, so the log shows the level this float was created
        // with.
        this.level = level;
    }

    @Override
    public Unit invoke() {
        LogUtils.d("MainRoomFragment", "middle float done, level " + level + ", waiting " + fragment.middleTaskQueue.size());
        return Unit.INSTANCE;
    }
}
