/*
 * Posted work for a CommentActivity that launches the like action on the square view model and
 * then announces it over EventBus.
 */
package app.square.coroutines;

import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.square.data.SquareEvent;
import com.star.cosmo.square.ui.CommentActivity;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import java.util.Objects;

import app.ktx.ViewModelLauncher;

public final class CommentPostRunnable implements Runnable {

    public final CommentActivity activity;
    public final MomentsDetails moments;

    public CommentPostRunnable(CommentActivity commentActivity, MomentsDetails momentsDetails) {
        this.activity = commentActivity;
        this.moments = momentsDetails;
    }

    @Override
    public final void run() {
        int init = CommentActivity.CLASS_INIT;
        CommentActivity commentActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        MomentsDetails momentsDetails = this.moments;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(momentsDetails, "$moments");
        SquareRecommondViewModel squareRecommondViewModel = (SquareRecommondViewModel) commentActivity.viewModelLazy.getValue();
        // The coroutine gets the activity's current moments, which must be non-null or
        // NullPointerException is thrown. The event below instead uses the moments captured at
        // construction.
        MomentsDetails details = commentActivity.getMoments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(details);
        Objects.requireNonNull(squareRecommondViewModel);
        ViewModelLauncher.launch(squareRecommondViewModel, new LikePanelAction(squareRecommondViewModel, details));
        // Subscribers receive a SquareEvent with first value 1, the captured moment's id and the
        // moment itself, posted after the launch call returns.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SquareEvent(1, momentsDetails.getMomentsId(), momentsDetails));
    }
}
