/*
 * Forwards a seat item click to the click listener held by its SeatItemOwner, read at click time
 * so a listener set later still receives it.
 */
package room.seat;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.message.RoomSeatViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SeatItemClickListener extends Lambda implements Function2 {

    public final SeatItemOwner owner;

    public SeatItemClickListener(final SeatItemOwner itemOwner) {
        super(2);
        this.owner = itemOwner;
    }

    @Override
    public final Object invoke(Object rawItem, Object rawPosition) {
        final SeatBean item = (SeatBean) rawItem;
        final int position = ((Number) rawPosition).intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        final RoomSeatViewModel.OnSeatClickListener clickListener = this.owner.clickListener;
        // A null listener drops the click; otherwise the item, its position and a fixed 0 are
        // passed on.
        if (clickListener != null) {
            clickListener.onSeatClick(item, position, 0);
        }
        return Unit.INSTANCE;
    }
}
