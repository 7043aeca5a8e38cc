/*
 * Shared click handler whose type decides both how target is cast and what happens. It opens
 * general settings, calls kickout with 10, opens a room owner's home page, or hands the click to
 * GiftDialog.e. A target that does not match its type fails with ClassCastException.
 */
package app.mine.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.ui.settings.SettingsActivity;
import com.star.cosmo.home.bean.PartyListBean.Room;
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.GiftDialog;

import router.ArouterRouter;
import kotlin.jvm.internal.Intrinsics;
import room.dialog.KickoutTimeDialog;

public final class MineClickListener implements View.OnClickListener {
	public MineClickListener(Object obj, int i){
		target = obj;
		type = i;
	}

	@Override
	public final void onClick(View view){
		Object clickListener = target;
		int i = type;
		switch(i){
			case 0:
				SettingsActivity settingsActivity = (SettingsActivity)clickListener;
				Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
				com.alibaba.android.arouter.launcher.ARouter singleton = com.alibaba.android.arouter.launcher.ARouter.getInstance();
				singleton.getClass();
				// The settings activity serves as the navigation context for this route.
				com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/GeneralSettingActivity").navigation(settingsActivity);
				break;
			case 1:
				KickoutTimeDialog dialog = (KickoutTimeDialog)clickListener;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				// Passes the fixed value 10 to kickout on the dialog.
				dialog.kickout(10);
				break;
			case 2:
				Room room = (Room)clickListener;
				Postcard postcard = ArouterRouter.build("/module_main/PersonalHomePageActivity");
				// A null room, or a room with no owner id, makes the check below throw, so no
				// navigation happens.
				Integer ownerId = room != null ? room.getOwner_id() : null;
				Intrinsics.checkNotNull(ownerId);
				// The owner id travels as an int under "extraCommon"; navigation() with no
				// argument lets ARouter choose the context.
				postcard.withInt("extraCommon", ownerId.intValue()).navigation();
				break;
			default:
				GiftDialog.e((GiftDialog)clickListener, view);
				break;
		}
	}

	public final int type;
	public final Object target;
}
