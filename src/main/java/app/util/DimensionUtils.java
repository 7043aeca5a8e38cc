package app.util;

import android.content.res.Resources;

/**
 * dp to pixels with the display density, rounded to the nearest pixel. dp and dp2px are the same
 * conversion under the names some screens call.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }
}
