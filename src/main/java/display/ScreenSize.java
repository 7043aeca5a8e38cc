/*
 * Reads the pixel size from the system Resources on every call, so it needs no Context and caches
 * nothing.
 */
package display;

import android.content.res.Resources;

/** The screen's size in pixels. */
public final class ScreenSize {
    private ScreenSize() {
    }

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
