/*
 * Upload outcome keyed by local path: a URL on success, an error on failure.
 */
package app.renvarex;

public interface UploadCallback {
    void onSuccess(String path, String url);

    void onFailure(String path, Throwable e);
}
