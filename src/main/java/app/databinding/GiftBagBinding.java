/*
 * Inflates mine_fragment_gift_bag without a parent and binds three required children of its
 * StateLayout root. bind looks them up in a fixed order (refresh layout, config strip, gift list)
 * and stops at the first one missing. rootView and stateLayout are the same object, so either name
 * reaches the same root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;

import top.hbsfes.tali.R;

/** View binding of mine_fragment_gift_bag: the box configs strip above the gift grid of the backpack's gift tab. */
public final class GiftBagBinding implements ViewBinding {
    public final StateLayout rootView;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvConfigBox;
    public final RecyclerView recyclerView;

    private GiftBagBinding(StateLayout rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvConfigBox,
                           RecyclerView recyclerView) {
        this.rootView = rootView;
        this.stateLayout = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvConfigBox = rvConfigBox;
        this.recyclerView = recyclerView;
    }

    public static GiftBagBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container; whoever adds it must
        // supply them.
        return bind(inflater.inflate(R.layout.mine_fragment_gift_bag, null, false));
    }

    public static GiftBagBinding bind(View root) {
        // id always holds the last id looked up, so the exception names the first missing view:
        // with the refresh layout present but rvConfigBox absent, it names rvConfigBox.
        int id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(root, id);
        if (refresh != null) {
            id = R.id.rvConfigBox;
            RecyclerView configs = ViewBindings.findChildViewById(root, id);
            if (configs != null) {
                id = R.id.recyclerView;
                RecyclerView gifts = ViewBindings.findChildViewById(root, id);
                if (gifts != null) {
                    return new GiftBagBinding((StateLayout) root, refresh, configs, gifts);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public StateLayout getRoot() {
        return rootView;
    }
}
