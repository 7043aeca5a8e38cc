/*
 * Inflates the wish background layout and finds its title, list and create button in the result.
 * root stays private and is read only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** Binding of room_fragment_wish_bg: the wish count title, the wish gifts and the create button. */
public final class WishBgBinding implements ViewBinding {
    private final View root;
    public final TextView title;
    public final RecyclerView rvWish;
    public final TextView tvCreate;

    private WishBgBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.tv_title);
        rvWish = root.findViewById(R.id.rv_wish);
        tvCreate = root.findViewById(R.id.tv_create);
    }

    public static WishBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent and attach go to the inflater unchanged. With attach false, the parent only lends
        // layout parameters, and the constructor receives the inflated layout's root.
        return new WishBgBinding(inflater.inflate(R.layout.room_fragment_wish_bg, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
