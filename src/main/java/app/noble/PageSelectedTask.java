/*
 * Runnable that clears the noble screen's two selection flags and aligns the tab strip with a page
 * position.
 */
package app.noble;

import com.star.cosmo.business.ui.noble.NobleActivity;

import nobleviews.ActivityNobleBinding;

/**
 * Runs once tabs and banner have settled on a page: the tab of that page is the selected one and
 * neither side is moving the other any more.
 */
public final class PageSelectedTask implements Runnable {
    public final int position;
    public final ActivityNobleBinding binding;
    public final NobleActivity activity;

    public PageSelectedTask(int position, ActivityNobleBinding binding, NobleActivity activity) {
        this.position = position;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.selectedByTab = false;
        activity.selectedByBanner = false;
        // The tab moves only when it differs and the position exists. With 3 tabs, position 3 is
        // skipped, and position 1 while tab 1 is selected does nothing.
        if (binding.tabLayout.getSelectedTabPosition() != position && position < binding.tabLayout.getTabCount()) {
            binding.tabLayout.setScrollPosition(position, 0f, true);
        }
    }
}
