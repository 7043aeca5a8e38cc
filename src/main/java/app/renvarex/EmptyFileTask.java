/*
 * Reports a failure for path to the callback with a bare Exception that carries no message.
 */
package app.renvarex;

public final class EmptyFileTask implements Runnable {
    public final UploadCallback callback;
    public final String path;

    public EmptyFileTask(UploadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        callback.onFailure(path, new Exception());
    }
}
