/*
 * Converts between picked-media Uris and files: toFile passes on to deviceutils.UriFileUtils, and
 * fromFile builds a file Uri with Uri.fromFile.
 */
package util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** Files and Uris of picked media: a file Uri's file as it is, a content Uri's copied to the cache. */
public final class UriHelper {
    private UriHelper() {
    }

    public static File toFile(Uri uri) {
        return deviceutils.UriFileUtils.toFile(uri);
    }

    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }
}
