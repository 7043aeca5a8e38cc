/*
 * Load-more listener shared by two screens and chosen by the type given at construction. Type 0
 * loads the room manager list again, and any other type reloads a fans rank list. The table object
 * must match the type, a ManagerSettingActivity for 0 and a FansRankFragment otherwise, or the
 * cast throws ClassCastException.
 */
package app.room.manager;

import com.star.cosmo.room.ui.manager.ManagerSettingActivity;
import com.star.cosmo.room.ui.manager.ManagerSettingViewModel;
import com.star.cosmo.room.ui.rank.RankViewModel;

import java.util.Objects;

import app.ktx.ViewModelLauncher;
import app.room.rank.FansRankFragment;

public final class ManagerActionCallback implements com.chad.library.adapter.base.listener.OnLoadMoreListener {

    public final int type;
    public final Object table;

    public ManagerActionCallback(Object obj, int i) {
        this.type = i;
        this.table = obj;
    }

    @Override
    public final void onLoadMore() {
        int type = this.type;
        Object table = this.table;
        switch (type) {
            case 0:
                ManagerSettingActivity managerSettingActivity = (ManagerSettingActivity) table;
                int init = ManagerSettingActivity.CLASS_INIT;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managerSettingActivity, "this$0");
                ManagerSettingViewModel viewModel = managerSettingActivity.getViewModel();

                int roomId = managerSettingActivity.getRoomId();
                // Throws NullPointerException before launching if the activity has no view model.
                Objects.requireNonNull(viewModel);
                ViewModelLauncher.launch(viewModel, new ManagerListCoroutine(viewModel, roomId, null));
                break;
            default:
                // Reloads with the rank type held lazily by the fragment and with the fragment's
                // roomId.
                FansRankFragment fansRankFragment = (FansRankFragment) table;
                int rankInit = FansRankFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fansRankFragment, "this$0");
                ((RankViewModel) fansRankFragment.viewModelLazy.getValue()).loadRank(((Number) fansRankFragment.typeLazy.getValue()).intValue(), fansRankFragment.roomId);
                break;
        }
    }
}
