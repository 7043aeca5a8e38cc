/*
 * Forwards each ViewPager2 page event unchanged to the indicator, so the tab strip follows swipes,
 * selections and scroll state; it takes effect once registered on the pager as a page change
 * callback.
 */
package com.star.cosmo.common.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Drives a MagicIndicator tab strip from a ViewPager2's page callbacks. */
public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    private final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Offsets pass through as given, so the indicator moves with the finger during a swipe.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
