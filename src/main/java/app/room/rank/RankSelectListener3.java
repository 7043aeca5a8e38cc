/*
 * Turns a period code from the popup into a label and a reload. The popup is dismissed first, the
 * label comes from a five-entry table indexed by type minus 2, and the fragment then reloads that
 * period.
 */
package app.room.rank;

import com.star.cosmo.room.view.RankSelectAttachPopup;

import databinding.ContributionRankBinding;

/**
 * Handles a pick in the contribution page's period popup: it closes the popup, shows the period's
 * label (今日, 本周, 本月, 昨日, 上周 for 2 to 6) and reloads the rank of that period.
 */
public final class RankSelectListener3 implements RankSelectAttachPopup.OnItemClickListener {
    public final RankSelectAttachPopup selectView;
    public final ContributionRankBinding binding;
    public final ContributionRankFragment fragment;

    public RankSelectListener3(RankSelectAttachPopup selectView, ContributionRankBinding binding, ContributionRankFragment fragment) {
        this.selectView = selectView;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(int type) {
        selectView.dismiss();
        String[] labels = {"\u4eca\u65e5", "\u672c\u5468", "\u672c\u6708", "\u6628\u65e5", "\u4e0a\u5468"};
        // Codes outside 2 to 6 leave the label unchanged but are still loaded; for example, type 4
        // picks labels[2].
        if (type >= 2 && type <= 6) {
            binding.tvSelect.setText(labels[type - 2]);
        }
        fragment.loadPeriod(type);
    }
}
