package app.gift;

import android.util.Log;

/**
 * Ties SVGA playback events to the task; completion is signalled only from onFinished.
 */
public final class SvgaAnimationCallback implements yd.f_2 {
    public final SvgaAnimTask task;

    public SvgaAnimationCallback(SvgaAnimTask task) {
        this.task = task;
    }

    @Override // yd.f_2
    public final void onFinished() {
        Log.d("gift_task", "onFinished-> " + this.task.taskId);
        this.task.complete();
    }

    @Override // yd.f_2
    public final void onRepeat() {
        com.tencent.cos.xml.model.ci.ai.bean.a_2.a("onRepeat->  ", this.task.taskId, "gift_task");
    }

    @Override // yd.f_2
    public final void onStep(int frame, double percentage) {
        kotlin.jvm.functions.Function1 listener;
        SvgaAnimTask svgaAnimTask = this.task;
        // Fires the listener once, after 75% of playback, and nulls it so later frames do not fire
        // it again.
        if (percentage > 0.75d && (listener = svgaAnimTask.onFinishedListener) != null) {
            listener.invoke("onFinished " + svgaAnimTask.taskId);
            svgaAnimTask.onFinishedListener = null;
        }
    }
}
