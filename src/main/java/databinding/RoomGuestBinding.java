package databinding;

import android.view.View;

import com.star.cosmo.room.view.bottombar.TabBarView;

import top.hbsfes.tali.R;

/**
 * The room screen as MainRoomFragment sees it: the effect layers (ffTop, ffMiddle, svgaView,
 * animView) and the input bar under the chat (tabBar), whose world entry follows the chat's tab.
 */
public class RoomGuestBinding extends RoomBaseBinding {
    public final TabBarView tabBar;

    public RoomGuestBinding(View rootView) {
        super(rootView);
        this.tabBar = rootView.findViewById(R.id.tab_bar);
    }
}
