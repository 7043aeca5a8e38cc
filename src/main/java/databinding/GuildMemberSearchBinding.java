/*
 * Inflates mine_activity_guild_member_search and gives typed access to its toolbar, search field,
 * state container and result list. The only entry point, inflate, builds the tree without a
 * parent. The private constructor looks up every child once, so the fields stay bound to that one
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;

import top.hbsfes.tali.R;

/** View binding of layout mine_activity_guild_member_search. */
public final class GuildMemberSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText searchEditText;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;

    private GuildMemberSearchBinding(View root) {
        // Casts the layout root to LinearLayout; a different root type fails here with
        // ClassCastException.
        this.rootView = (LinearLayout) root;
        // findChildViewById looks only beneath the root and yields null for an absent id, leaving
        // that field null.
        this.toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        this.searchEditText = ViewBindings.findChildViewById(root, R.id.searchEditText);
        this.stateLayout = ViewBindings.findChildViewById(root, R.id.stateLayout);
        this.recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GuildMemberSearchBinding inflate(LayoutInflater inflater) {
        return new GuildMemberSearchBinding(inflater.inflate(R.layout.mine_activity_guild_member_search, null, false));
    }
}
