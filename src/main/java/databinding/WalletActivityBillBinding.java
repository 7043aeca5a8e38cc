/*
 * Binds the bill screen with checked lookups. inflate builds the layout without a parent, and bind
 * finds the toolbar, refresh layout, list and empty view in turn, throwing unless all four exist.
 * The nested ViewBindings wraps the AndroidX helper so that each lookup returns the caller's view
 * type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** View binding of wallet_activity_bill (BillActivity). */
public final class WalletActivityBillBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private WalletActivityBillBinding(LinearLayout rootView, Toolbar toolbar, SwipeRefreshLayout refreshLayout,
                                      RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public static WalletActivityBillBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams here.
        View root = inflater.inflate(R.layout.wallet_activity_bill, null, false);
        return bind(root);
    }

    public static WalletActivityBillBinding bind(View root) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.find(root, id);
        id = R.id.refreshLayout;
        // Each lookup runs only if the one before found its view, so any missing view leaves empty
        // null, and bind throws rather than build a binding with a null field.
        SwipeRefreshLayout refresh = toolbar == null ? null : ViewBindings.find(root, id);
        id = R.id.recyclerView;
        RecyclerView list = refresh == null ? null : ViewBindings.find(root, id);
        id = R.id.emptyView;
        TextView empty = list == null ? null : ViewBindings.find(root, id);
        if (empty == null) {
            // getResourceName turns the int id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new WalletActivityBillBinding((LinearLayout) root, toolbar, refresh, list, empty);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Its name matches androidx.viewbinding.ViewBindings, which is why the call inside spells that
     * class out in full. findChildViewById searches the root's children and their descendants.
     */
    private static final class ViewBindings {
        @SuppressWarnings("unchecked")
        static <T extends View> T find(View root, int id) {
            return (T) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        }
    }
}
