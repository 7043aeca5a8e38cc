/*
 * Download callback that hands a finished file to an AnimView for playback and registers an
 * AnimPlayListener to resume the waiting continuation. A download error resumes it with false at
 * once. The second ImageView and AnimView pair is only forwarded to the listener for the
 * visibility changes around playback.
 */
package room.dialog;

import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.download.FileDownloader;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.io.File;

public final class AnimViewCallback implements FileDownloader.DownloadCallback {

    public final AnimView animView;

    public final CancellableContinuation<Boolean> continuation;

    public final GameSingingDialog dialog;

    public final ImageView resultImage;

    public final AnimView resultAnim;

    public AnimViewCallback(AnimView animView, CancellableContinuation continuationImpl, GameSingingDialog gameSingingDialog, ImageView imageView, AnimView animView2) {
        this.animView = animView;
        this.continuation = continuationImpl;
        this.dialog = gameSingingDialog;
        this.resultImage = imageView;
        this.resultAnim = animView2;
    }

    @Override
    public final void onError(Throwable th2) {
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(File file, String str) {
        // With a null file no call is made, so the continuation is not resumed from here.
        if (file != null) {
            AnimView animView = this.animView;
            animView.startPlay(file);
            animView.setScaleType(ScaleType.FIT_XY);
            // The listener is attached after startPlay and receives the same file, so a failed
            // play can delete it.
            animView.setAnimListener(new AnimPlayListener(this.continuation, file, this.dialog, this.resultImage, this.resultAnim));
        }
    }
}
