/*
 * Sets a window's background to a ColorDrawable of the given ARGB int; setBackgroundColor makes
 * the same call under another name.
 */
package windows;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window background helper: the window's background becomes a plain colour (0 for transparent).
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static void setBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackgroundColor(int color, Window window) {
        setBackground(color, window);
    }
}
