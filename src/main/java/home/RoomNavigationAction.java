/*
 * Callback that opens the room screen for a fixed room once it receives a non-empty string. It
 * passes the room id as extraRoomId through ArouterRouter.
 */
package home;

import com.star.cosmo.home.bean.PartyListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import router.ArouterRouter;

public final class RoomNavigationAction extends Lambda implements Function1 {

    public final PartyListBean.Room room;

    public RoomNavigationAction(PartyListBean.Room room) {
        super(1);
        this.room = room;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it2");
        // A zero-length string does nothing; beyond this length check, the string's content is not
        // used.
        if (str.length() > 0) {
            ArouterRouter.build("/module_room/RoomCommonActivity").withInt("extraRoomId", this.room.getRoom_id()).navigation();
        }
        return Unit.INSTANCE;
    }
}
