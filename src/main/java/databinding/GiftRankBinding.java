/*
 * Inflates room_fragment_rank_global and exposes its day and week tabs, header and list. The
 * private constructor finds each child once. The header is wrapped in its own RankHeaderBinding,
 * so callers reach the top three through rankHeader.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_fragment_rank_global, a gift rank page: the day and week tabs, the header with
 * the first three and the list of the others.
 */
public final class GiftRankBinding implements ViewBinding {
    private final View root;
    public final TextView tvDay;
    public final TextView tvWeek;
    public final RankHeaderBinding rankHeader;
    public final RecyclerView rvList;

    private GiftRankBinding(View root) {
        this.root = root;
        tvDay = root.findViewById(R.id.tv_day);
        tvWeek = root.findViewById(R.id.tv_week);
        // The included header's root is found by the id rank_header and passed to
        // RankHeaderBinding.bind, which then looks up the header's own children beneath that view.
        rankHeader = RankHeaderBinding.bind(root.findViewById(R.id.rank_header));
        rvList = root.findViewById(R.id.rv_list);
    }

    public static GiftRankBinding inflate(LayoutInflater inflater) {
        return new GiftRankBinding(inflater.inflate(R.layout.room_fragment_rank_global, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
