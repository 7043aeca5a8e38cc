/*
 * Turns a Uri into a File by its scheme; a file Uri is checked directly and is never handed to
 * UriUtils.
 */
package deviceutils;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** The file behind a picked item's Uri (a file Uri as it is, a content Uri copied to the cache), or null. */
public final class UriFileUtils {
    private UriFileUtils() {
    }

    public static File toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            // A file Uri whose file is gone gives null; one with a null path falls through to
            // UriUtils.
            return file.exists() ? file : null;
        }
        return UriUtils.uri2File(uri);
    }
}
