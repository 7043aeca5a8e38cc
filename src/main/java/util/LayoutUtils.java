/*
 * One static helper that passes a view and a pixel amount on to AndroidUtilCode's
 * ClickUtils.expandClickArea.
 */
package util;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/** Layout helpers of the wallet screen. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Widens the touch area of a small view by px on each side, so that it is easy to tap. */
    public static void setHeight(int px, View view) {
        ClickUtils.expandClickArea(view, px);
    }
}
