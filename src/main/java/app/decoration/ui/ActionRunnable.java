/*
 * Runs one of two deferred actions, chosen by the type given at construction. It either moves a
 * goods fragment to its next page and reloads, or posts a false value through a message view
 * model's live data. Both actions use the same target field, so each type must be paired with a
 * target of the matching class, or the cast in run fails.
 */
package app.decoration.ui;

import app.common.async.BaseViewModelFragment;
import message.MessageViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements paging.Task {
    public final int type;
    public final BaseViewModelFragment target;

    public ActionRunnable(BaseViewModelFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        BaseViewModelFragment targetValue = target;
        // type 0 loads the next goods page, any other type triggers a load on the message screen
        switch(type) {
            case 0: {
                DecorationGoodsFragment fragment = (DecorationGoodsFragment) targetValue;
                DecorationGoodsFragment.Companion companion = DecorationGoodsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The page is raised before loadGoods because loadGoods reads it when building the
                // request; finishRefresh lowers it again if this load-more fails.
                fragment.page++;
                fragment.loadGoods();
            }
                return;
            default: {
                MessageViewModel viewModel = (MessageViewModel) targetValue;
                int flag = MessageViewModel.FLAG;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Once loading is set, later runs post nothing while it stays true, so only the
                // first run in a burst posts.
                if (!viewModel.loading) {
                    viewModel.loading = true;
                    viewModel.pendingValue = false;
                    viewModel.getLiveData().postValue(viewModel.pendingValue);
                }
            }
                return;
        }
    }
}
