package app.room.callbacks;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import databinding.RoomGuestBinding;
import lm.Function1;
import mm.Intrinsics;
import mm.Lambda;
import yl.Unit;

/**
 * Shows the global tab bar section only while the "世界" tab is selected.
 */
public final class WorldTabVisibilityHandler extends Lambda implements Function1 {

    public final MainRoomFragment fragment;

    public WorldTabVisibilityHandler(MainRoomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f(str, "it");
        RoomGuestBinding guestBinding = MainRoomFragment.access$getMGuestBinding$p(fragment);
        // Exact string match, so any other tab label hides it.
        boolean isWorld = Intrinsics.a(str, "世界");
        guestBinding.tabBar.setGlobalVisible(isWorld);
        return Unit.INSTANCE;
    }
}
