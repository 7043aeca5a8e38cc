/*
 * Posted task that hides a PublishPosterActivity's loading dialog and does nothing else.
 */
package app.square.coroutines;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.ui.PublishPosterActivity;

import app.common.async.BaseViewModelActivity;

public final class PublishPosterRunnable implements Runnable {

    public final PublishPosterActivity activity;

    public PublishPosterRunnable(PublishPosterActivity publishPosterActivity) {
        this.activity = publishPosterActivity;
    }

    @Override
    public final void run() {
        int init = PublishPosterActivity.CLASS_INIT;
        BaseViewModelActivity baseViewModelActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModelActivity, "this$0");
        // Passing false hides the dialog; the listeners here pass true to the same toggle to show
        // it.
        LoadingViewKt.toggleVisibility(baseViewModelActivity.getLoadingDialog(), false);
    }
}
