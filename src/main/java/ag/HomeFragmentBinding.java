/*
 * A hand-written view binding for the home page layout. inflate builds the layout with no parent,
 * and bind finds the five child views by id and wraps them together with the root. Callers use
 * getRoot as the content view and reach the tabs, the icons and the pager through the fields.
 */
package ag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import top.hbsfes.tali.R;

/**
 * View binding of layout/home_fragment_home: the home page's status bar space, top tabs with the
 * search and rank icons, and the tab pages.
 */
public final class HomeFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View statusBarView;
    public final TabLayout tabLayout;
    public final ImageView searchIcon;
    public final ImageView rankIcon;
    public final ViewPager2 viewPager;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been
     * found.
     */
    private HomeFragmentBinding(LinearLayout rootView, View statusBarView, TabLayout tabLayout, ImageView searchIcon,
            ImageView rankIcon, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.searchIcon = searchIcon;
        this.rankIcon = rankIcon;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the layout parameters on the XML root take
        // no effect until the caller adds the view to a container.
        return bind(inflater.inflate(R.layout.home_fragment_home, null, false));
    }

    public static HomeFragmentBinding bind(View root) {
        View statusBarView = root.findViewById(R.id.statusBarView);
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        ImageView searchIcon = root.findViewById(R.id.searchIcon);
        ImageView rankIcon = root.findViewById(R.id.rankIcon);
        ViewPager2 viewPager = root.findViewById(R.id.viewPager);
        // A missing id fails here with a NullPointerException naming the layout, rather than
        // leaving a null field to fail later.
        if (statusBarView == null || tabLayout == null || searchIcon == null || rankIcon == null || viewPager == null) {
            throw new NullPointerException("Missing required view in home_fragment_home");
        }
        // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
        return new HomeFragmentBinding((LinearLayout) root, statusBarView, tabLayout, searchIcon, rankIcon, viewPager);
    }
}
