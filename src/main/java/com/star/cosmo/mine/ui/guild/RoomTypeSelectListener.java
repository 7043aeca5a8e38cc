/*
 * Forwards the type picked in GuildFragment to MyGuildActivity.selectRoomType, which changes
 * editingMember's room, or does nothing when no member is being edited.
 */
package com.star.cosmo.mine.ui.guild;

import com.star.cosmo.mine.bean.RoomType;

/** Hands the room type picked for the member being edited to the my-guild screen. */
public final class RoomTypeSelectListener implements GuildFragment.OnRoomTypeSelectedListener {
    public final MyGuildActivity activity;

    public RoomTypeSelectListener(MyGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoomTypeSelected(RoomType roomType) {
        activity.selectRoomType(roomType);
    }
}
