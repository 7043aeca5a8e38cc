/*
 * Joins message and object with no separator, so "uid=" and 7 log "uid=7"; a null object logs as
 * null.
 */
package app.imlogin;

import android.util.Log;

/** Debug log of the IM sign-in: a message, the object it is about and the tag. */
public final class FragmentLog {
    private FragmentLog() {
    }

    public static void d(String message, Object object, String tag) {
        Log.d(tag, message + object);
    }
}
