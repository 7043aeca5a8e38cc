/*
 * Runnable that finishes the activity hosting the fragment, but only while the fragment is still
 * added.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityRunnable implements Runnable{

    public final RoomBaseFragment fragment;

    public FinishActivityRunnable(RoomBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int debugFlag = RoomBaseFragment.debugFlag;
        RoomBaseFragment roomBaseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment, "this$0");
        // requireActivity throws when the fragment is not attached, so the isAdded check guards
        // it.
        if (roomBaseFragment.isAdded()) {
            roomBaseFragment.requireActivity().finish();
        }
    }
}
