package app.noble;

import android.os.Handler;
import android.os.Looper;

import text.Strings;
import text.Strings;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.business.ui.noble.NobleActivity;
import com.youth.banner.listener.OnPageChangeListener;

import nobleviews.ActivityNobleBinding;

/**
 * Keeps the noble page's tab bar in step with the banner. Two flags on the activity stop the two
 * controls from driving each other in a loop. selectedByTab is set when a tab click moved the
 * banner, and selectedByBanner is set here just before the tab is selected from a swipe. On every
 * selection, whatever its source, a PageSelectedTask is posted to the main thread 350 ms later.
 */
public final class NobleTabPageListener implements OnPageChangeListener {

    public final NobleActivity activity;
    public final ActivityNobleBinding binding;

    public NobleTabPageListener(NobleActivity activity, ActivityNobleBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        com.blankj.utilcode.util.LogUtils.d(text.Strings.concat("onPageScrolled position:", position));
    }

    @Override
    public final void onPageSelected(int position) {
        // A page change started from the tab bar only clears the flag; otherwise the tabs follow the banner.
        if (this.activity.selectedByTab) {
            this.activity.selectedByTab = false;
        } else {
            com.blankj.utilcode.util.LogUtils.d(text.Strings.concat("onPageSelected position:", position, "}"));
            ActivityNobleBinding activityNobleBinding = this.binding;
            // Moves the tab indicator straight to the page with no partial offset and without
            // updating the selected tab's text state.
            activityNobleBinding.tabLayout.setScrollPosition(position, 0.0f, false, true);
            NobleActivity nobleActivity = this.activity;
            // Set before selectTab so the tab bar's own listener can recognise this selection as
            // coming from the banner.
            nobleActivity.selectedByBanner = true;
            TabLayout.Tab tab = activityNobleBinding.tabLayout.getTabAt(position);
            // false skips moving the indicator again, since setScrollPosition has already placed
            // it.
            activityNobleBinding.tabLayout.selectTab(tab, false);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new PageSelectedTask(position, this.binding, this.activity), 350L);
    }
}
