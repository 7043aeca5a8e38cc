/*
 * Reports a failure for path to the callback with a bare Exception, the same outcome as
 * EmptyFileTask.
 */
package app.renvarex;

public final class FileMissingTask implements Runnable {
    public final UploadCallback callback;
    public final String path;

    public FileMissingTask(UploadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void run() {
        callback.onFailure(path, new Exception());
    }
}
