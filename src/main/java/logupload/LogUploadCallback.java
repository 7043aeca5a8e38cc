package logupload;

import app.renvarex.UploadCallback;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Turns the COS upload result of a log archive into the progress codes of the log upload screen:
 * 2 uploaded, 997 failed.
 */
public final class LogUploadCallback implements UploadCallback {
    public final Function1 progress;

    public LogUploadCallback(Function1 progress) {
        this.progress = progress;
    }

    @Override
    public final void onSuccess(String path, String url) {
        // The uploaded url is appended to the message, so the screen can show where the archive
        // went.
        progress.invoke(new Pair(2, "上传成功:" + url));
    }

    @Override
    public final void onFailure(String path, Throwable e) {
        // The failure's message text becomes the end of the pair's second part.
        progress.invoke(new Pair(997, "上传失败:" + e.getMessage()));
    }
}
