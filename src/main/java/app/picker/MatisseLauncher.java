/*
 * Acts as the permission-request callback for PickerFragment. Once every requested permission is
 * granted, it sets up the Matisse picker's shared SelectionSpec for a single pick from the given
 * MIME types. It then opens MatisseActivity with request code 51. The result goes to the fragment
 * if it is still reachable, otherwise to its activity; if any permission is denied, nothing
 * happens.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseApplication;
import app.image.GlideImageLoader;

import com.zhihu.matisse.ui.MatisseActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class MatisseLauncher implements RequestCallback {
    public final PickerFragment owner;
    public final Set mimeTypes;
    public final int requestCode;

    public MatisseLauncher(PickerFragment owner, EnumSet mimeTypes) {
        this.owner = owner;
        this.mimeTypes = mimeTypes;
        // Picked media comes back in onActivityResult under this fixed code 51, so the receiver
        // must check for the same value.
        requestCode = 51;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        Fragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (allGranted) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, and the null check below
            // then skips launching the picker.
            Reference activityRef = new WeakReference<>(activity);
            Reference fragmentRef = new WeakReference<>(fragment);
            // Reset the shared picker spec to its defaults, then apply this screen's options
            com.zhihu.matisse.internal.entity.SelectionSpec spec = com.zhihu.matisse.internal.entity.SelectionSpec.getInstance();
            spec.showSingleMediaType = false;
            spec.themeId = R.style.Matisse_Zhihu;
            spec.countable = false;
            spec.maxSelectable = 1;
            spec.capture = false;
            spec.onSelectedListener = null;
            spec.spanCount = 3;
            spec.thumbnailScale = 0.5F;
            spec.imageEngine = new com.zhihu.matisse.engine.impl.GlideEngine();
            spec.hasInited = true;
            spec.originalable = false;
            spec.originalMaxSize = Integer.MAX_VALUE;
            spec.showPreview = true;
            spec.mimeTypeSet = mimeTypes;
            spec.mediaTypeExclusive = true;
            spec.orientation = -1;
            // Later assignments override the defaults above. The settings that take effect are a
            // counted single pick, one media type shown, originals allowed up to 10, and
            // SelectionLogger as the listener.
            spec.countable = true;
            spec.showSingleMediaType = true;
            spec.onSelectedListener = new SelectionLogger();
            spec.maxSelectable = 1;
            spec.capture = false;
            spec.originalable = true;
            spec.originalMaxSize = 10;
            Context appContext = BaseApplication.appContext;
            Context context = BaseApplication.Companion.getContext();
            // This replaces the Glide engine set earlier with the app's GlideImageLoader, built
            // with the application context.
            spec.imageEngine = new GlideImageLoader(context);
            Activity hostActivity = (Activity) activityRef.get();
            if (hostActivity != null) {
                Intent intent = new Intent(hostActivity, MatisseActivity.class);
                Fragment hostFragment = (Fragment) fragmentRef.get();
                int code = requestCode;
                if (hostFragment != null) {
                    hostFragment.startActivityForResult(intent, code);
                } else {
                    hostActivity.startActivityForResult(intent, code);
                }
            }
        }
    }
}
