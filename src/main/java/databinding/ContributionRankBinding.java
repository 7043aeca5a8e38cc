/*
 * Wraps an inflated room_fragment_rank_page so callers reach its background, period label, popup
 * anchor and list through fields; inflate creates the view tree, and the private constructor looks
 * up each child once, so the fields keep direct references for the binding's whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_fragment_rank_page as the contribution page uses it: its background, the period
 * label with the view the period popup hangs under, and the list.
 */
public final class ContributionRankBinding implements ViewBinding {
    private final View root;
    public final ImageView ivBg;
    public final TextView tvSelect;
    public final View rankSelectView;
    public final RecyclerView rvList;

    private ContributionRankBinding(View root) {
        this.root = root;
        ivBg = root.findViewById(R.id.iv_bg);
        tvSelect = root.findViewById(R.id.tv_select);
        rankSelectView = root.findViewById(R.id.rank_select_view);
        rvList = root.findViewById(R.id.rv_list);
    }

    public static ContributionRankBinding inflate(LayoutInflater inflater) {
        // With a null parent the tree is not attached and the root's XML layout params are not
        // applied; the caller must add getRoot() to a hierarchy itself.
        return new ContributionRankBinding(inflater.inflate(R.layout.room_fragment_rank_page, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
