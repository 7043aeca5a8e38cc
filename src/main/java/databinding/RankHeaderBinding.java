package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * Binding of room_header_rank_global, the global rank lists' header: the first three (avatar and
 * name each) over a background (bgView) that fills what the header leaves free.
 */
public final class RankHeaderBinding implements ViewBinding {
    private final View root;
    public final View bgView;
    public final View headerView;
    public final ImageView[] avatars;
    public final TextView[] names;

    private RankHeaderBinding(View root) {
        this.root = root;
        bgView = root.findViewById(R.id.bg_view);
        headerView = root.findViewById(R.id.header_view);
        avatars = new ImageView[]{root.findViewById(R.id.iv_top1), root.findViewById(R.id.iv_top2), root.findViewById(R.id.iv_top3)};
        names = new TextView[]{root.findViewById(R.id.tv_top1), root.findViewById(R.id.tv_top2), root.findViewById(R.id.tv_top3)};
    }

    public static RankHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RankHeaderBinding(inflater.inflate(R.layout.room_header_rank_global, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
