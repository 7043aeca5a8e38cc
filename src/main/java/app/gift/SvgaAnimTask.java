/*
 * Plays one SVGA gift effect as a queued AnimTask. doTask hides the shared AnimView, shows the
 * SVGA view and starts the download into the cache's svga folder, handing itself to
 * DownloadFileCallback. finishTask hides the SVGA view, ends the task in the queue and calls the
 * listener. The finished flag lets finishTask run its body at most once, however many callbacks
 * reach it.
 */
package app.gift;

import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;
import java.lang.ref.WeakReference;

import download.Downloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import task.AnimTask;

/**
 * A full-screen gift effect: the SVGA file at url is fetched into the cache (DownloadFileCallback),
 * parsed (SvgaParseCallback) and played once in the SVGA view (SvgaAnimationCallback), then the
 * view hides and the queue goes on. onFinishedListener hears of it when three quarters have played
 * (or when the file can't be had).
 */
public final class SvgaAnimTask extends AnimTask {
    public final String url;
    /**
     * Held weakly so a queued task does not keep the view alive; every use checks for null and
     * skips the view if it is gone.
     */
    public final WeakReference<SVGAImageView> svgaViewRef;
    private final AnimView animView;
    public Function1<Object, Unit> onFinishedListener;
    private boolean finished;

    @SuppressWarnings("unchecked")
    public SvgaAnimTask(String url, SVGAImageView svgaView, AnimView animView, Function1 onDone) {
        this.url = url;
        this.svgaViewRef = new WeakReference<>(svgaView);
        this.animView = animView;
        this.onFinishedListener = onDone;
    }

    @Override
    public void doTask(String taskGroup) {
        super.doTask(taskGroup);
        // Hides the other player's view before the SVGA view is shown, so only the SVGA view is
        // visible while this task runs.
        animView.setVisibility(View.GONE);
        SVGAImageView svgaView = svgaViewRef.get();
        if (svgaView != null) {
            svgaView.setVisibility(View.VISIBLE);
        }
        Downloader.download(url, new File(Utils.getApp().getCacheDir(), "svga"), new DownloadFileCallback(this));
    }

    @Override
    public void finishTask(String taskGroup) {
        if (finished) {
            return;
        }
        finished = true;
        SVGAImageView svgaView = svgaViewRef.get();
        if (svgaView != null) {
            svgaView.setVisibility(View.GONE);
        }
        super.finishTask(taskGroup);
        // The listener is taken and cleared before it is called, so it fires at most once and the
        // task keeps no reference to it afterwards; the message carries the task id, e.g.
        // "onFinished 7".
        Function1<Object, Unit> listener = onFinishedListener;
        onFinishedListener = null;
        if (listener != null) {
            listener.invoke("onFinished " + taskId);
        }
    }
}
