/*
 * Passes a seat item click from the adapter to the fragment's seat click listener. The item
 * arrives as a SeatBean and the position as any Number; the listener gets both plus a fixed 0.
 */
package room.seat;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.message.RoomSeatViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SeatItemClickHandler extends Lambda implements Function2 {

    public final SeatPageFragment owner;

    public SeatItemClickHandler(final SeatPageFragment seatPageFragment) {
        super(2);
        this.owner = seatPageFragment;
    }

    @Override
    public final Object invoke(Object rawItem, Object rawPosition) {
        final SeatBean seatBean = (SeatBean) rawItem;
        final int i = ((Number) rawPosition).intValue();
        Intrinsics.checkNotNullParameter(seatBean, "item");
        final RoomSeatViewModel.OnSeatClickListener onSeatClickListener = this.owner.listener;
        // With no listener set the click is dropped; Unit is still returned to satisfy the Kotlin
        // function type.
        if (onSeatClickListener != null) {
            onSeatClickListener.onSeatClick(seatBean, i, 0);
        }
        return Unit.INSTANCE;
    }
}
