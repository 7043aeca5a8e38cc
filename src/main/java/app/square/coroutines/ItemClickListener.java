/*
 * Opens the comment screen for a tapped moment and passes the moment to it as JSON.
 */
package app.square.coroutines;

import android.view.View;

import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.square.data.MomentsDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final RecommendFragment owner;
    public ItemClickListener(RecommendFragment recommendFragment) {
        this.owner = recommendFragment;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        RecommendFragment recommendFragment = owner;
        Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The item is read from the fragment's own adapter at the clicked position, not from the
        // adapter argument.
        MomentsDetails momentsDetail = (MomentsDetails) recommendFragment.getAdapter().getItem(i);
        // The details travel as a JSON string under extraMomentsDetail through the ARouter path,
        // launched from the fragment's current activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_square/CommentActivity").withString("extraMomentsDetail", MainKt.toJson(momentsDetail)).navigation(recommendFragment.getActivity());
    }
}
