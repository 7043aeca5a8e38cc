/*
 * Adds the input bar and the live center seat to the base room binding. Both are found in the same
 * root after the RoomBaseBinding constructor has run with it.
 */
package databinding;

import android.view.View;

import com.star.cosmo.room.view.avatar.AvatarPkView;
import com.star.cosmo.room.view.bottombar.TabBarView;

import top.hbsfes.tali.R;

/**
 * The room screen as MainRoomFragment sees it: the effect layers (ffTop, ffMiddle, svgaView,
 * animView), the input bar under the chat (tabBar), whose world entry follows the chat's tab, and
 * the center seat of a live room with its seat wave (liveCenterView, hidden in the other modes).
 */
public class RoomGuestBinding extends RoomBaseBinding {
    public final TabBarView tabBar;
    public final AvatarPkView liveCenterView;

    public RoomGuestBinding(View rootView) {
        super(rootView);
        // An id absent from this layout leaves the field null; nothing here checks it.
        this.tabBar = rootView.findViewById(R.id.tab_bar);
        this.liveCenterView = rootView.findViewById(R.id.live_center_view);
    }
}
