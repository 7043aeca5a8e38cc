/*
 * Converts dp to pixels with the system display density.
 */
package utils

import android.content.res.Resources

/** dp to pixels on the device's display. */
object DimensionUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
