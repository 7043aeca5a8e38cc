/*
 * Handles a permission result for the profile screen. When access is granted, it configures the
 * shared Matisse SelectionSpec and starts MatisseActivity for a result under the captured request
 * code; when it is not granted, nothing happens. mimeTypes, maxSelectable and requestCode are
 * fixed at construction.
 */
package app.mine.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.Reference;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import app.base.BaseApplication;
import app.image.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;
import top.hbsfes.tali.R;

public final class MatisseResultCallback implements com.permissionx.guolindev.callback.RequestCallback {

	public final EditPersonalProfileActivity activity;
	public final Set mimeTypes;
	public final int maxSelectable;
	public final int requestCode;

	public MatisseResultCallback(EditPersonalProfileActivity activity, EnumSet mimeTypes,
			int maxSelectable, int requestCode){
		this.activity = activity;
		this.mimeTypes = mimeTypes;
		this.maxSelectable = maxSelectable;
		this.requestCode = requestCode;
	}

	@Override
	public final void onResult(boolean granted, List deniedPermissions,
			List grantedPermissions){
		EditPersonalProfileActivity it = activity;
		Intrinsics.checkNotNullParameter(it, "this$0");
		if(granted){
			// Matisse.from keeps references to the activity and, if one was given, a fragment;
			// they are read back below to launch the picker.
			com.zhihu.matisse.Matisse pc = com.zhihu.matisse.Matisse.from(it);
			// SelectionSpec is a process-wide singleton read by MatisseActivity, so each field is
			// first reset here and then set to the options for this request.
			com.zhihu.matisse.internal.entity.SelectionSpec spec = com.zhihu.matisse.internal.entity.SelectionSpec.getInstance();
			spec.showSingleMediaType = false;
			spec.themeId = R.style.Matisse_Zhihu;
			spec.countable = false;
			spec.maxSelectable = 1;
			spec.capture = false;
			spec.onSelectedListener = null;
			spec.spanCount = 3;
			spec.thumbnailScale = 0.5f;
			spec.imageEngine = new com.zhihu.matisse.engine.impl.GlideEngine();
			spec.hasInited = true;
			spec.originalable = false;
			spec.originalMaxSize = Integer.MAX_VALUE;
			spec.showPreview = true;
			// Later assignments override the defaults above; for example, countable ends true and
			// showSingleMediaType ends true.
			spec.mimeTypeSet = mimeTypes;
			spec.mediaTypeExclusive = true;
			spec.orientation = -1;
			spec.countable = true;
			spec.capture = false;
			spec.showSingleMediaType = true;
			app.picker.SelectionLogger glideAdapter = new app.picker.SelectionLogger();
			spec.onSelectedListener = glideAdapter;
			int i2 = maxSelectable;
			// maxSelectable must be at least 1. A value of 0 or less throws
			// IllegalArgumentException before anything is launched.
			if(i2 >= 1){
				spec.maxSelectable = i2;
				spec.originalable = true;
				// Original-size selection is switched on, with originalMaxSize set to 10.
				spec.originalMaxSize = 10;
				Context appContext = BaseApplication.appContext;
				// Replaces the GlideEngine set earlier with the app's GlideImageLoader.
				spec.imageEngine = new GlideImageLoader(BaseApplication.AppHolder.getContext());
				Activity activity2 = (Activity)pc.activityRef.get();
				// If the activity reference has been cleared, no picker starts and no result
				// arrives.
				if(activity2 != null){
					Intent intent = new Intent(activity2, MatisseActivity.class);
					Fragment frs = null;
					Reference wf = pc.fragmentRef;
					if(wf != null){
						frs = (Fragment)wf.get();
					}
					i2 = requestCode;
					// A live fragment receives the result in its own onActivityResult; otherwise
					// the activity receives it.
					if(frs != null){
						frs.startActivityForResult(intent, i2);
					}else{
						activity2.startActivityForResult(intent, i2);
					}
				}
			}else{
				throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
			}
		}
	}
}
