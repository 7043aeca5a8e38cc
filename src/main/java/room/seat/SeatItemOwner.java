/*
 * A mutable holder for a single seat click listener.
 */
package room.seat;

import com.star.cosmo.room.ui.message.RoomSeatViewModel;

/**
 * Holds the listener that a seat grid's taps go to (SeatItemClickListener reads it at each tap),
 * so the room screen can hand the grid's taps to another handler without touching the grid.
 */
public final class SeatItemOwner {
    public RoomSeatViewModel.OnSeatClickListener clickListener;

    /**
     * The listener given here is only the first one; assigning clickListener later redirects every
     * tap after that.
     */
    public SeatItemOwner(RoomSeatViewModel.OnSeatClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
