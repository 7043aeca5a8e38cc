/*
 * Forwards a room-type choice from GuildFragment to its host activity. Only a MyGuildActivity host
 * receives it; a detached fragment or any other host type drops the choice silently.
 */
package app.mine.settings;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.mine.bean.RoomType;
import com.star.cosmo.mine.ui.guild.GuildFragment;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;

public final class RoomTypeSelectListener implements GuildFragment.OnRoomTypeSelectedListener {
	public final GuildFragment fragment;

	public RoomTypeSelectListener(GuildFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onRoomTypeSelected(RoomType roomType){
		FragmentActivity activity;
		MyGuildActivity guildActivity;
		GuildFragment f = fragment;
		activity = f.getActivity();
		// instanceof is false for null, so this check also covers a fragment with no activity.
		if(activity instanceof MyGuildActivity){
			guildActivity = (MyGuildActivity)activity;
		}else{
			guildActivity = null;
		}
		if(guildActivity != null){
			guildActivity.selectRoomType(roomType);
		}
	}
}
