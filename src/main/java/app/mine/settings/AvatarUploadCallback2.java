/*
 * Reacts to the outcome of an avatar upload for the profile-editing screen. On success it passes
 * the returned access URL to the screen's view model inside a launched coroutine. On failure it
 * posts an activity action to the root view and shows the error message as a toast.
 */
package app.mine.settings;

import android.net.Uri;

import app.renvarex.UriUploadCallback;
import databinding.EditPersonalProfileBinding;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel;
import app.ktx.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.base.BaseActivity;
import toast.ToastHelper;
import runnables.ActivityRunnable;

public final class AvatarUploadCallback2 implements UriUploadCallback {
    public final EditPersonalProfileActivity activity;

    public AvatarUploadCallback2(EditPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Uri originPath, String accessUrl) {
        Intrinsics.checkNotNullParameter(originPath, "originPath");
        Intrinsics.checkNotNullParameter(accessUrl, "accessUrl");
        MineGeneralViewModel viewModel = this.activity.getViewModel();
        // Dereferences the view model so that a null one fails here with a NullPointerException
        // before any coroutine is launched.
        viewModel.getClass();
        ViewModelLauncher.launch(viewModel, new UpdateAvatarCoroutine(viewModel, accessUrl));
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        int flag = EditPersonalProfileActivity.DEFAULT_FLAG;
        BaseActivity baseActivity = this.activity;
        ((EditPersonalProfileBinding) baseActivity.getBinding()).rootView.post(new ActivityRunnable(baseActivity, 1));
        ToastHelper.show(message);
    }
}
