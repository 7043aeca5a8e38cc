package app.mine.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.async.PermissionHelper;

/**
 * Reacts to a permission request result for the profile screen. Type 0 calls pickImages(17) on the
 * activity, and any other type returns without doing anything.
 */
public final class PermissionResultCallback implements PermissionHelper.PermissionCallback {

	public final EditPersonalProfileActivity activity;

	public PermissionResultCallback(EditPersonalProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onPermissionResult(int type, List<String> deniedPermissions){
		EditPersonalProfileActivity target = activity;
		if(type != 0){
			return;
		}else{
			target.pickImages(17);
		}
	}
}
