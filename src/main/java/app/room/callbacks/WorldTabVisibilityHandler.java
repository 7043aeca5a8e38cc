/*
 * Function given a tab label that passes true to the guest tab bar's setGlobalVisible only when
 * the label is exactly "世界", and false for any other label.
 */
package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import databinding.RoomGuestBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WorldTabVisibilityHandler extends Lambda implements Function1 {

    public final MainRoomFragment fragment;

    public WorldTabVisibilityHandler(MainRoomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        RoomGuestBinding guestBinding = MainRoomFragment.access$getMGuestBinding$p(fragment);
        // The comparison is exact and case-sensitive, so any other label, the empty string
        // included, gives false.
        boolean isWorld = Intrinsics.areEqual(str, "世界");
        guestBinding.tabBar.setGlobalVisible(isWorld);
        return Unit.INSTANCE;
    }
}
