/*
 * Receives the parse result for a downloaded SVGA file and starts playback on the task's view if
 * that view is still alive, handing the task over to SvgaAnimationCallback. If the view has been
 * released or parsing fails, the task is completed instead, and a failed parse also deletes the
 * file.
 */
package app.gift;

import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;

public final class SvgaParseCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    public final SvgaAnimTask task;
    public final File file;

    public SvgaParseCallback(SvgaAnimTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
    public final void onComplete(final com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        android.util.Log.d("gift_task", "onComplete->videoItem " + this.task.taskId);
        SVGAImageView svgaImageView = this.task.svgaViewRef.get();
        if (svgaImageView != null) {
            svgaImageView.setVideoItem(videoItem);
            // A single loop makes onFinished in SvgaAnimationCallback fire after one play, which
            // completes the task.
            svgaImageView.setLoops(1);
            svgaImageView.setFillMode(SVGAImageView.FillMode.Clear);
            svgaImageView.setCallback(new SvgaAnimationCallback(this.task));
            svgaImageView.startAnimation();
            return;
        }
        this.task.complete();
        android.util.Log.d("gift_task", "view already release " + this.task.taskId);
    }

    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
    public final void onError() {
        android.util.Log.d("gift_task", "onComplete-> onError " + this.task.taskId);
        if (this.file.exists()) {
            this.file.delete();
        }
        this.task.complete();
    }
}
