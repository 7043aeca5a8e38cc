/*
 * Handles the actions of a moment's action sheet in the recommend feed. Index 0 opens the web
 * report page through ARouter. Index 1 shows the fragment's loading dialog and asks the view model
 * to blacklist the moment's author, with a BlockUserCallback. Any other index does nothing.
 */
package app.square.coroutines;

import androidx.appcompat.app.AppCompatActivity;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import java.util.List;
import java.util.Objects;

import app.base.ActionSheetDialog;
import app.ktx.ViewModelLauncher;
import webconfig.H5Routes;

public final class MomentsActionListener implements ActionSheetDialog.OnActionClickListener {

    public final MomentsDetails moments;
    public final AppCompatActivity activity;
    public final RecommendFragment fragment;

    public MomentsActionListener(MomentsDetails momentsDetails, AppCompatActivity appCompatActivity, RecommendFragment recommendFragment) {
        this.moments = momentsDetails;
        this.activity = appCompatActivity;
        this.fragment = recommendFragment;
    }

    @Override
    public final void onActionClick(int i, List<String> list) {
        if (i != 0) {
            if (i == 1) {
                int offset = RecommendFragment.INITIAL_OFFSET;
                RecommendFragment recommendFragment = this.fragment;
                LoadingViewKt.toggleVisibility(recommendFragment.getLoadingDialog(), true);
                SquareRecommondViewModel viewModel = recommendFragment.getViewModel();
                int userId = this.moments.getUserId();

                BlockUserCallback blacklistCallback = new BlockUserCallback(recommendFragment);
                // Throws NullPointerException before the request if the fragment has no view
                // model.
                Objects.requireNonNull(viewModel);
                AddBacklistCoroutineKt.addBacklist(viewModel, userId, blacklistCallback);
                return;
            }
            return;
        }
        // For moment 7 by user 3, the url becomes REPORT_URL followed by
        // ?reportId=7&type=2&userId=3, and navigation starts from the stored activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.REPORT_URL + "?reportId=" + this.moments.getMomentsId() + "&type=2&userId=" + this.moments.getUserId()).navigation(this.activity);
    }
}
