/*
 * Runnable whose type picks the action on target. Type 0 hides the profile activity's loading
 * dialog, and any other value dismisses a RoomDialogFragment. Target must be the class its type
 * expects, or the cast throws.
 */
package app.mine.settings;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.jvm.internal.Intrinsics;
import room.dialog.RoomDialogFragment;

public final class EditProfileRunnable implements Runnable {
	public EditProfileRunnable(Object obj, int i){
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void run(){
		int i = this.type;
		Object obj = this.target;
		switch(i){
			case 0:{
				Intrinsics.checkNotNullParameter((EditPersonalProfileActivity)obj, "this$0");
				LoadingViewKt.toggleVisibility(((EditPersonalProfileActivity)obj).getLoadingDialog(), false);
				return;
			}
			default:{
				Intrinsics.checkNotNullParameter((RoomDialogFragment)obj, "this$0");
				// Dismissing after the state is saved would throw IllegalStateException, so the
				// dismissal is skipped in that case.
				if(!((RoomDialogFragment)obj).isStateSaved()){
					((RoomDialogFragment)obj).dismiss();
				}
				return;
			}
		}
	}

	public final int type;
	public final Object target;
}
