/*
 * Inflates mine_fragment_goods_list and binds its state layout, refresh layout and grid, each
 * required, below a FrameLayout root. The class is open and its constructors protected, so a
 * subclass can be built from an existing binding and share the same view objects.
 * swipeRefreshLayout and refreshLayout are two names for one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;

import top.hbsfes.tali.R;

/**
 * View binding of mine_fragment_goods_list: a goods grid in a pull-to-refresh inside a state
 * layout. The store's pages (GoodsListFragment) and the backpack's decoration pages
 * (DecorationGoodsFragment, as databinding.GoodsBinding) use it.
 */
public class GoodsListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected GoodsListBinding(FrameLayout rootView, StateLayout stateLayout, SwipeRefreshLayout swipeRefreshLayout,
                               RecyclerView recyclerView) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Copies the references, not the views, so both bindings drive the same widgets.
     */
    protected GoodsListBinding(GoodsListBinding of) {
        this(of.rootView, of.stateLayout, of.swipeRefreshLayout, of.recyclerView);
    }

    public static GoodsListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mine_fragment_goods_list, null, false));
    }

    public static GoodsListBinding bind(View root) {
        // id moves on to the next id only after each lookup succeeds, so the thrown message names
        // the first missing view in the order state layout, refresh layout, list.
        int id = R.id.stateLayout;
        StateLayout stateLayout = ViewBindings.findChildViewById(root, id);
        if (stateLayout != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(root, id);
            if (refresh != null) {
                id = R.id.recyclerView;
                RecyclerView list = ViewBindings.findChildViewById(root, id);
                if (list != null) {
                    // The root is cast to FrameLayout; a layout whose root has another type fails
                    // here with ClassCastException.
                    return new GoodsListBinding((FrameLayout) root, stateLayout, refresh, list);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
