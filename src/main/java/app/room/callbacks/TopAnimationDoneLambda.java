/*
 * MainRoomFragment is passed straight to the TopAnimCallback constructor, so it is a
 * RoomBaseFragment2 and its banner taps behave the same way.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;

/** A tap on a top banner of MainRoomFragment: as on RoomBaseFragment2 (TopAnimCallback). */
public final class TopAnimationDoneLambda extends TopAnimCallback {

    public TopAnimationDoneLambda(MainRoomFragment fragment) {
        super(fragment);
    }
}
