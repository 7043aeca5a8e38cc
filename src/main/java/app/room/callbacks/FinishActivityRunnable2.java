/*
 * Closes the hosting activity when run, but only if the fragment is still added, since
 * requireActivity would throw on a fragment that is not.
 */
package app.room.callbacks;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

public final class FinishActivityRunnable2 implements Runnable {
    public final RoomBaseFragment2 fragment;

    public FinishActivityRunnable2(RoomBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int requestCode = RoomBaseFragment2.REQUEST_CODE;
        Fragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.requireActivity().finish();
        }
    }
}
