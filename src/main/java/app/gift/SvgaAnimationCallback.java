/*
 * Drives an SvgaAnimTask from SVGA playback events. The end of playback completes the task, and
 * repeats are only logged. Once a frame step passes 75 percent, the task's onFinishedListener is
 * called once, ahead of the real end.
 */
package app.gift;

import android.util.Log;

public final class SvgaAnimationCallback implements com.opensource.svgaplayer.SVGACallback {
    public final SvgaAnimTask task;

    public SvgaAnimationCallback(SvgaAnimTask task) {
        this.task = task;
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public final void onFinished() {
        Log.d("gift_task", "onFinished-> " + this.task.taskId);
        this.task.complete();
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public final void onRepeat() {
        Log.d("gift_task", "onRepeat->  " + this.task.taskId);
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public final void onStep(int frame, double percentage) {
        kotlin.jvm.functions.Function1 listener;
        SvgaAnimTask svgaAnimTask = this.task;
        // Clearing the field after the call stops later frames above 0.75 from calling it again:
        // steps at 0.76 and 0.80 give one call.
        if (percentage > 0.75d && (listener = svgaAnimTask.onFinishedListener) != null) {
            listener.invoke("onFinished " + svgaAnimTask.taskId);
            svgaAnimTask.onFinishedListener = null;
        }
    }
}
