/*
 * Holds one shared, nullable Vibrator reference, which stays null until something assigns it.
 */
package feedback

import android.os.Vibrator

/** The vibrator the main screen's tab bar buzzes on a tab change (set by app.main.MainTabListener). */
object VibrateHelper {
    @JvmStatic
    var vibrator: Vibrator? = null
}
