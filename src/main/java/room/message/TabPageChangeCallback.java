/*
 * Page-change listener that reports each newly selected ViewPager2 page to its host fragment's
 * onTabSelected function. It looks the page's title up by position in the array it was given.
 */
package room.message;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final RoomMessageFragment host;
    public final String[] tabs;

    /**
     * @param host
     * @param tabs
     */
    public TabPageChangeCallback(RoomMessageFragment host, String[] tabs) {
        this.host = host;
        this.tabs = tabs;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The function is read fresh on each selection, so one assigned after registration still
        // gets called. position must be a valid index into tabs.
        kotlin.jvm.functions.Function1 onTabSelected = host.onTabSelected;
        if (onTabSelected != null) {
            String string = tabs[position];
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "tabList[position]");
            onTabSelected.invoke(string);
        }
    }
}
