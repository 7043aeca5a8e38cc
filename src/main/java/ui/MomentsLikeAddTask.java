/*
 * Runs the deferred like of one moment. It takes the fragment's view model, hands it and a like
 * action for the moment to ViewModelLauncher, then posts a SquareEvent on the default EventBus.
 */
package ui;

import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.square.data.SquareEvent;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import org.greenrobot.eventbus.EventBus;

import app.ktx.ViewModelLauncher;
import app.square.coroutines.LikePanelAction;
import app.square.coroutines.RecommendFragment;

/**
 * The like of a moment once the taps settle: sends the moment's like state and tells the other
 * screens (event 1) of the changed moment.
 */
public final class MomentsLikeAddTask implements Runnable {
    public final RecommendFragment fragment;
    public final int taskType;
    public final MomentsDetails moments;

    public MomentsLikeAddTask(RecommendFragment fragment, int taskType, MomentsDetails moments) {
        this.fragment = fragment;
        this.taskType = taskType;
        this.moments = moments;
    }

    @Override
    public void run() {
        // Read at run time, so the fragment must still provide its view model when the task
        // finally runs.
        SquareRecommondViewModel viewModel = fragment.getViewModel();
        ViewModelLauncher.launch(viewModel, new LikePanelAction(viewModel, moments));
        // Posted once launch returns, carrying the moment's id and the moment itself so
        // subscribers can match and update it.
        EventBus.getDefault().post(new SquareEvent(1, moments.getMomentsId(), moments));
    }
}
