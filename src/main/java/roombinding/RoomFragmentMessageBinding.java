/*
 * Holds the chat panel's tab strip and its pager. It has no inflate or bind method, so the caller
 * builds the views and passes them in.
 */
package roombinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;

/** Binding of room_fragment_message: the chat panel's tabs and pages. */
public final class RoomFragmentMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SlidingTabLayout2 tabLayout;
    public final ViewPager2 viewPager;

    public RoomFragmentMessageBinding(LinearLayout rootView, SlidingTabLayout2 tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the LinearLayout passed to the constructor.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
