/*
 * Inflates a guild page and exposes its header (avatar, title, content, notice) and a manage panel
 * with data, message and member search entries. It also exposes a member panel with leave and
 * force-quit, and the member list. The constructor takes only the inflated root and fills every
 * field itself, so inflate is a single call. Nothing here sets visibility or listeners; which
 * panel shows is left to the code using the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.hbsfes.tali.R;

/** View binding of layout mine_activity_my_guild (a guild's page for its owner, admins and members). */
public final class MineActivityMyGuildBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    /** The member's menu (report), shown on the member's page. */
    public final TextView more;
    public final ImageView avatar;
    public final TextView title;
    public final TextView content;
    public final TextView notice;
    public final LinearLayout managePanel;
    public final TextView guildData;
    public final TextView guildMessage;
    public final TextView memberSearch;
    public final LinearLayout memberPanel;
    public final TextView leave;
    public final TextView forceQuit;
    public final RecyclerView recyclerView;

    private MineActivityMyGuildBinding(View root) {
        // The cast fails at once if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        this.toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        // Unlike the other fields, more is found with findViewById on the root itself. That search
        // also matches the root and gives null where the layout lacks the id.
        this.more = root.findViewById(R.id.more);
        this.avatar = ViewBindings.findChildViewById(root, R.id.avatar);
        this.title = ViewBindings.findChildViewById(root, R.id.title);
        this.content = ViewBindings.findChildViewById(root, R.id.content);
        this.notice = ViewBindings.findChildViewById(root, R.id.notice);
        this.managePanel = ViewBindings.findChildViewById(root, R.id.managePanel);
        this.guildData = ViewBindings.findChildViewById(root, R.id.guildData);
        this.guildMessage = ViewBindings.findChildViewById(root, R.id.guildMessage);
        this.memberSearch = ViewBindings.findChildViewById(root, R.id.memberSearch);
        this.memberPanel = ViewBindings.findChildViewById(root, R.id.memberPanel);
        this.leave = ViewBindings.findChildViewById(root, R.id.leave);
        this.forceQuit = ViewBindings.findChildViewById(root, R.id.forceQuit);
        this.recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MineActivityMyGuildBinding inflate(LayoutInflater inflater) {
        // Hands the constructor a detached root (null parent, no attach), and the caller adds it
        // as content.
        return new MineActivityMyGuildBinding(inflater.inflate(R.layout.mine_activity_my_guild, null, false));
    }
}
