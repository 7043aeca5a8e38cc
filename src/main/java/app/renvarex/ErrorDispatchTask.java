/*
 * Delivers an upload error to the callback for the given path; UploadResultListener posts it to
 * the main handler.
 */
package app.renvarex;

public final class ErrorDispatchTask implements Runnable {
    public final UploadCallback callback;
    public final String path;
    public final Throwable error;

    public ErrorDispatchTask(UploadCallback callback, String path, Exception error) {
        this.callback = callback;
        this.path = path;
        this.error = error;
    }

    @Override
    public final void run() {
        callback.onFailure(path, error);
    }
}
