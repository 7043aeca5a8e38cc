/*
 * This completion callback for a middle floating animation only logs how many entries still wait
 * in the fragment's middleQueue, and it changes no state.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A middle float of RoomBaseFragment2 went. */
public final class MiddleAnimCallback implements Function0<Unit> {
    public final RoomBaseFragment2 fragment;

    public MiddleAnimCallback(RoomBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        LogUtils.d("RoomBaseFragment2", "middle float done, waiting " + fragment.middleQueue.size());
        return Unit.INSTANCE;
    }
}
