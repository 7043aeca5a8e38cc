/*
 * Static forwarding of warning messages to android.util.Log.w under the caller's tag.
 */
package util;

import android.util.Log;

/** Logging of the player code: warnings go to the Android log under their tag. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
