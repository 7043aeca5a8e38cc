/*
 * Upload outcome keyed by Uri; a failure passes the error first, then a message for the user.
 */
package app.renvarex;

import android.net.Uri;

public interface UriUploadCallback {
    void onSuccess(Uri uri, String url);

    void onFailure(Throwable e, String message);
}
