/*
 * Inflates the layout and wraps its toolbar, five text tabs and a ViewPager2 in an object whose
 * fields never change. A screen calls inflate once and then reaches each view through a final
 * field. The constructor is private, so inflate is the only way in, and it finds every view by id
 * under the inflated root before the object exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import top.hbsfes.tali.R;

/** View binding of layout mine_activity_guild_data: five period tabs over a pager. */
public final class MineActivityGuildDataBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    public final TextView tab4;
    public final TextView tab5;
    public final ViewPager2 viewPager;

    private MineActivityGuildDataBinding(LinearLayout rootView, Toolbar toolbar, TextView tab1, TextView tab2,
                                         TextView tab3, TextView tab4, TextView tab5, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MineActivityGuildDataBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached and its layout params
        // are not resolved against any parent, so the caller must set it as content itself.
        View root = inflater.inflate(R.layout.mine_activity_guild_data, null, false);
        // The cast requires the layout's root to be a LinearLayout. Each id is searched among the
        // root's descendants, not the root itself, and a missing id yields null for that field.
        return new MineActivityGuildDataBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.tab1), ViewBindings.findChildViewById(root, R.id.tab2),
                ViewBindings.findChildViewById(root, R.id.tab3), ViewBindings.findChildViewById(root, R.id.tab4),
                ViewBindings.findChildViewById(root, R.id.tab5), ViewBindings.findChildViewById(root, R.id.viewPager));
    }
}
