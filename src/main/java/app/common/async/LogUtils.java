package app.common.async;

import android.util.Log;

/**
 * Logs the throwable's message as an error.
 */
public final class LogUtils {

    public static void logError(Throwable err, String tag) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.e(tag, String.valueOf(err.getMessage()));
    }

    /** Debug log of a message under this app's log tag. */
    public static void log(String message) {
        Log.d("LogUtils", message);
    }
}
