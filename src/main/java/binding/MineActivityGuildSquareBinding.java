/*
 * Inflates the layout and keeps its toolbar, search text, list and create text in final fields.
 * inflate is the only path to the private constructor. Nothing here sets an adapter or a click
 * listener, so the owner wires the list and both text views after getRoot is attached.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.hbsfes.tali.R;

/** View binding of layout mine_activity_guild_square. */
public final class MineActivityGuildSquareBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView search;
    public final RecyclerView recyclerView;
    public final TextView applyCreate;

    private MineActivityGuildSquareBinding(LinearLayout rootView, Toolbar toolbar, TextView search,
                                           RecyclerView recyclerView, TextView applyCreate) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.search = search;
        this.recyclerView = recyclerView;
        this.applyCreate = applyCreate;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MineActivityGuildSquareBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller adds the root itself.
        View root = inflater.inflate(R.layout.mine_activity_guild_square, null, false);
        // The root must be a LinearLayout or the cast throws. Ids are searched among its
        // descendants, and a missing one leaves its field null.
        return new MineActivityGuildSquareBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.search), ViewBindings.findChildViewById(root, R.id.recyclerView),
                ViewBindings.findChildViewById(root, R.id.applyCreate));
    }
}
