/*
 * Handles a choice in the rank-period popup of LoveRankFragment. It closes the popup, updates the
 * period label for the ids it knows, and asks the fragment's view model for the rank matching the
 * chosen id in the fragment's room. The view model and the room id are both read through lazy
 * values on the fragment.
 */
package app.room.rank;

import com.lxj.xpopup.core.BasePopupView;
import com.star.cosmo.room.ui.rank.RankViewModel;
import com.star.cosmo.room.view.RankSelectAttachPopup;
import kotlin.jvm.internal.Intrinsics;
import databinding.RankPageBinding;

public final class RankSelectListener implements RankSelectAttachPopup.OnSelectListener {

    public final RankSelectAttachPopup selectView;
    public final RankPageBinding binding;
    public final LoveRankFragment fragment;

    public RankSelectListener(RankSelectAttachPopup rankSelectAttachPopup, RankPageBinding rankPageBinding, LoveRankFragment loveRankFragment) {
        this.selectView = rankSelectAttachPopup;
        this.binding = rankPageBinding;
        this.fragment = loveRankFragment;
    }

    @Override
    public final void onClick(int id) {
        int defaultIndex = LoveRankFragment.DEFAULT_INDEX;
        BasePopupView selectView = this.selectView;
        Intrinsics.checkNotNullParameter(selectView, "$selectView");
        RankPageBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_initView");
        LoveRankFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The popup is dismissed first for every id, before any label change or fetch.
        selectView.dismiss();

        // Ids 0 and 1, and any id outside 0 to 6, leave the label unchanged; ids 2 to 6 show
        // today, this week, this month, yesterday and last week. Every id is then passed unchanged
        // to fetchRank, after 1 and the room id.
        switch (id) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                binding.tvPeriod.setText("今日");
                break;
            case 3:
                binding.tvPeriod.setText("本周");
                break;
            case 4:
                binding.tvPeriod.setText("本月");
                break;
            case 5:
                binding.tvPeriod.setText("昨日");
                break;
            case 6:
                binding.tvPeriod.setText("上周");
                break;
        }



        ((RankViewModel) fragment.viewModel.getValue()).fetchRank(1, ((Number) fragment.roomId.getValue()).intValue(), id);
    }
}
