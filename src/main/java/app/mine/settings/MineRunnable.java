/*
 * Runnable whose type selects the work. Type 0 hides the loading dialog of
 * EditPersonalProfileActivity, and any other value acts on a MainRoomFragment. Target must match
 * its type, or the cast throws.
 */
package app.mine.settings;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import app.gift.RoomConfig;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MineRunnable implements Runnable {
	public MineRunnable(Object baseContext, int i){
		this.target = baseContext;
		this.type = i;
	}

	@Override
	public final void run(){
		Object runnableClass = this.target;
		int i = this.type;
		switch(i){
			case 0:{
				Intrinsics.checkNotNullParameter((EditPersonalProfileActivity)runnableClass, "this$0");
				LoadingViewKt.toggleVisibility(((EditPersonalProfileActivity)runnableClass).getLoadingDialog(), false);
				return;
			}
			default:{
				RoomBaseFragment fragment = (MainRoomFragment)runnableClass;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Moves the user to seat 0 only while RoomConfig reports disabled; when it is
				// enabled, this does nothing.
				if(!RoomConfig.Companion.get().isEnabled()){
					com.blankj.utilcode.util.LogUtils.d("progressHoldSeat");
					fragment.moveToSeat(0);
				}
				return;
			}
		}
	}

	public final int type;
	public final Object target;
}
