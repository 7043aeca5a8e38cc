/*
 * Handles an action sheet for a moment in the recommend feed where only index 0 does anything. It
 * shows the fragment's loading dialog and asks the view model to delete the moment by its id.
 * Other indexes and the label list are ignored.
 */
package app.square.coroutines;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import java.util.List;
import java.util.Objects;

import app.base.ActionSheetDialog;
import app.ktx.ViewModelLauncher;

public final class MomentsMenuListener implements ActionSheetDialog.OnActionClickListener {

    public final RecommendFragment fragment;
    public final MomentsDetails moments;

    public MomentsMenuListener(RecommendFragment recommendFragment, MomentsDetails momentsDetails) {
        this.fragment = recommendFragment;
        this.moments = momentsDetails;
    }

    @Override
    public final void onActionClick(int i, List<String> list) {
        if (i == 0) {
            int offset = RecommendFragment.INITIAL_OFFSET;
            RecommendFragment recommendFragment = this.fragment;
            LoadingViewKt.toggleVisibility(recommendFragment.getLoadingDialog(), true);
            SquareRecommondViewModel viewModel = recommendFragment.getViewModel();
            int momentsId = this.moments.getMomentsId();
            // A null view model throws NullPointerException here, before deleteMoment is called.
            Objects.requireNonNull(viewModel);
            DeleteMomentCoroutineKt.deleteMoment(viewModel, momentsId);
        }
    }
}
