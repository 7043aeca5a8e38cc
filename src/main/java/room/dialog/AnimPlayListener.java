/*
 * Turns player events for one downloaded animation file into a single Boolean result for a
 * suspended caller: true when the video completes and false on failure. Start and completion post
 * visibility changes for the image and animation views to the main looper. A failed play also
 * deletes the file from disk.
 */
package room.dialog;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import kotlinx.coroutines.CancellableContinuation;

import java.io.File;

public final class AnimPlayListener implements IAnimListener {

    public final CancellableContinuation<Boolean> continuation;

    public final File file;

    public final GameSingingDialog dialog;

    public final ImageView imageView;

    public final AnimView animView;

    /**
     * The wildcard continuation is narrowed to Boolean; only Boolean values are passed to
     * resumeWith here.
     */
    public AnimPlayListener(CancellableContinuation<? super Boolean> continuation, File file, GameSingingDialog gameSingingDialog, ImageView imageView, AnimView animView) {
        this.continuation = (CancellableContinuation<Boolean>) continuation;
        this.file = file;
        this.dialog = gameSingingDialog;
        this.imageView = imageView;
        this.animView = animView;
    }

    @Override
    public final void onFailed(int i, String str) {
        // The caller is resumed with false before cleanup, so it sees the failure whether or not
        // the file can be deleted.
        this.continuation.resumeWith(Boolean.FALSE);
        File file = this.file;
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public final void onVideoComplete() {
        this.continuation.resumeWith(Boolean.TRUE);
        // Posting to the main looper keeps the view changes on the UI thread, whichever thread
        // calls this method.
        new Handler(Looper.getMainLooper()).post(new PlayCompleteRunnable(this.dialog, this.imageView, this.animView));
    }

    @Override
    public final boolean onVideoConfigReady(AnimConfig animConfig) {
        return IAnimListener.DefaultImpls.onVideoConfigReady(this, animConfig);
    }

    @Override
    public final void onVideoDestroy() {
    }

    @Override
    public final void onVideoRender(int i, AnimConfig animConfig) {
    }

    @Override
    public final void onVideoStart() {
        // Like completion, the visibility change for playback start goes through the main looper
        // instead of running inline.
        new Handler(Looper.getMainLooper()).post(new ShowViewRunnable(this.imageView, this.animView));
    }
}
