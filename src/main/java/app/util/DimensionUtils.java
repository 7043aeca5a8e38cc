/*
 * Converts dp to whole pixels by multiplying by a display density and adding 0.5 before the int
 * cast; the overloads without a Context all use the system density.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels with the display density, rounded to the nearest pixel. dp and dp2px are the same
 * conversion under the names some screens call.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * At density 2.75, 10 dp gives 27.5 plus 0.5, so 28 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** dp to pixels with the density of this context's display. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }
}
