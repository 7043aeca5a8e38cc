/*
 * Binds mine_fragment_guild_list. The inflate methods create the tree, add it to a parent when
 * asked, and pass its root to bind. bind finds the refresh layout, state container and list by id
 * and stores them with the root in public fields. getRoot returns the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;

import top.hbsfes.tali.R;

/** View binding of layout mine_fragment_guild_list (a guild's notices). */
public final class GuildListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;

    private GuildListBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefresh, StateLayout stateLayout,
                             RecyclerView recyclerView) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Creates an unattached tree; the caller must place getRoot() in a hierarchy.
     */
    public static GuildListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuildListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the returned view is the layout root itself;
        // attaching happens on the next lines only when asked, and then it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.mine_fragment_guild_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuildListBinding bind(View root) {
        // ViewBindings.findChildViewById searches only below root and returns null for an absent
        // id, so each child field may be null. The root itself is cast to FrameLayout, which
        // throws if the layout's root is another type.
        return new GuildListBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.swipeRefresh),
                ViewBindings.findChildViewById(root, R.id.stateLayout),
                ViewBindings.findChildViewById(root, R.id.recyclerView));
    }
}
