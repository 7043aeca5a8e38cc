/*
 * Binds the party page. inflate creates home_fragment_party and passes it to bind, which finds the
 * banner, tabs and pager, checks them, and builds the binding. The root is the pull-to-refresh
 * layout itself, and it is exposed both as rootView and as refreshLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import top.hbsfes.tali.R;

/**
 * View binding of layout/home_fragment_party: the party page's pull to refresh over its banner,
 * category tabs and category pages.
 */
public final class HomeBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final Banner banner;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private HomeBinding(SwipeRefreshLayout rootView, Banner banner, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        // The refresh layout is the root rather than a child, so both fields hold the same object.
        this.refreshLayout = rootView;
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.home_fragment_party, null, false));
    }

    public static HomeBinding bind(View root) {
        Banner banner = root.findViewById(R.id.banner);
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = root.findViewById(R.id.viewPager);
        // This check runs before any cast, so a wrong root type or a missing child ends in one
        // NullPointerException that names the layout, instead of a ClassCastException or a null
        // field that fails later.
        if (!(root instanceof SwipeRefreshLayout) || banner == null || tabLayout == null || viewPager == null) {
            throw new NullPointerException("Missing required view in home_fragment_party");
        }
        return new HomeBinding((SwipeRefreshLayout) root, banner, tabLayout, viewPager);
    }
}
