package haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The haptic effects of the app's taps. */
object VibrationEffects {
    /** A short 50 ms buzz at the default strength (the tab bar's tick). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun oneShot(): VibrationEffect = VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
}
