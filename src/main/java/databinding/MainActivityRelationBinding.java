/*
 * Binds the relation screen. inflate creates main_activity_relation and hands the root to bind.
 * bind finds all seven children by id, stops if any is absent, and passes them to the private
 * constructor. Every public field of a returned binding is therefore non-null, and getRoot returns
 * the LinearLayout at the top.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import top.hbsfes.tali.R;

/**
 * View binding of layout/main_activity_relation: the relation screen's title bar, the two avatars
 * with their names and the relation between them, and the list of couples.
 */
public final class MainActivityRelationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final CircleImageView ivImageLeft;
    public final CircleImageView ivImageRight;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvRelation;
    public final RecyclerView rvList;

    private MainActivityRelationBinding(LinearLayout rootView, TitleBarView titleBar, CircleImageView ivImageLeft,
            CircleImageView ivImageRight, TextView tvLeft, TextView tvRight, TextView tvRelation, RecyclerView rvList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivImageLeft = ivImageLeft;
        this.ivImageRight = ivImageRight;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvRelation = tvRelation;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainActivityRelationBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the tree comes back unattached and the root's XML layout params
        // are not applied until the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.main_activity_relation, null, false));
    }

    public static MainActivityRelationBinding bind(View root) {
        // Each lookup searches the whole subtree and returns null if the id is absent; the target
        // type is inferred from the assignment, so a view of another type throws
        // ClassCastException on that line.
        TitleBarView titleBar = root.findViewById(R.id.titleBar);
        CircleImageView ivImageLeft = root.findViewById(R.id.ivImageLeft);
        CircleImageView ivImageRight = root.findViewById(R.id.ivImageRight);
        TextView tvLeft = root.findViewById(R.id.tvLeft);
        TextView tvRight = root.findViewById(R.id.tvRight);
        TextView tvRelation = root.findViewById(R.id.tvRelation);
        RecyclerView rvList = root.findViewById(R.id.rvList);
        // Any missing view aborts binding with one NullPointerException that names the layout, so
        // a binding with a null field is never returned.
        if (titleBar == null || ivImageLeft == null || ivImageRight == null || tvLeft == null || tvRight == null
                || tvRelation == null || rvList == null) {
            throw new NullPointerException("Missing required view in main_activity_relation");
        }
        // The root is cast only after the children are checked; a root that is not a LinearLayout
        // fails here with ClassCastException.
        return new MainActivityRelationBinding((LinearLayout) root, titleBar, ivImageLeft, ivImageRight, tvLeft, tvRight,
                tvRelation, rvList);
    }
}
