/*
 * Inflates the layout and exposes its toolbar, avatar image, title, content text and submit button
 * through final fields. Only inflate builds it. It fills no text or image and sets no listener, so
 * the code holding it fills the views and handles submit after attaching getRoot as content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.hbsfes.tali.R;

/** View binding of layout mine_activity_join_guild. */
public final class MineActivityJoinGuildBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView avatar;
    public final TextView title;
    public final TextView content;
    public final TextView submit;

    private MineActivityJoinGuildBinding(LinearLayout rootView, Toolbar toolbar, ImageView avatar, TextView title,
                                         TextView content, TextView submit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.title = title;
        this.content = content;
        this.submit = submit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MineActivityJoinGuildBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the returned root stays detached until the caller adds it.
        View root = inflater.inflate(R.layout.mine_activity_join_guild, null, false);
        // Each view is found once here, and the fields never change afterwards.
        return new MineActivityJoinGuildBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.avatar), ViewBindings.findChildViewById(root, R.id.title),
                ViewBindings.findChildViewById(root, R.id.content), ViewBindings.findChildViewById(root, R.id.submit));
    }
}
