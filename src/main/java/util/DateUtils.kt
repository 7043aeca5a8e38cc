package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date texts of the message lists. */
object DateUtils {
    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
}
