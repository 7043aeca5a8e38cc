/*
 * Function run with a SeatBean that sends the user name of the seat captured at construction
 * through MessageSender. The argument itself is only null-checked.
 */
package app.room.callbacks;

import com.star.cosmo.room.bean.SeatBean;

import app.gift.MessageSender;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeatUserProfileAction extends Lambda implements Function1 {

    public final SeatBean seat;

    public SeatUserProfileAction(SeatBean bean) {
        super(1);
        this.seat = bean;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SeatBean) obj, "it");
        // String.valueOf yields "null" if the captured seat has no user name.
        MessageSender.send(String.valueOf(seat.getUserName()), false, false);
        return Unit.INSTANCE;
    }
}
