/*
 * Runs one AnimTask at a time for a group on the main thread: enqueue posts the insertion, next
 * starts the head when nothing plays, and a finishing task reports through onFinished, which posts
 * next again.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays animations one after another in a place of the room screen (full screen, top banner,
 * middle float): the highest priority first, then in arrival order.
 */
public final class AnimTaskQueue {
    private final String group;
    private final List<AnimTask> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnimTask playing;

    public AnimTaskQueue(String group) {
        this.group = group;
    }

    public void enqueue(AnimTask task) {
        mainHandler.post(() -> {
            int at = waiting.size();
            // Walks back past lower ordinals, so larger ordinals go first and equal ones keep
            // arrival order: with waiting ordinals [2,1,1], a new 1 goes last and a new 2 goes
            // second.
            while (at > 0 && waiting.get(at - 1).priority.ordinal() < task.priority.ordinal()) {
                at--;
            }
            waiting.add(at, task);
            next();
        });
    }

    /** The same as enqueue, under the name some screens use. */
    public void add(AnimTask task) {
        enqueue(task);
    }

    public AnimTask getPlaying() {
        return playing;
    }

    public int size() {
        // Counts the playing task as well.
        return waiting.size() + (playing == null ? 0 : 1);
    }

    /** Drops what waits and ends what plays (the screen is closing). */
    public void clear() {
        // Also drops pending enqueue and next posts, so nothing starts after clearing.
        mainHandler.removeCallbacksAndMessages(null);
        waiting.clear();
        AnimTask current = playing;
        playing = null;
        if (current != null) {
            // Unhooked first so finishTask doesn't call onFinished and post next.
            current.queue = null;
            current.finishTask(group);
        }
    }

    void onFinished(AnimTask task) {
        // A stale task, one that was cleared or isn't current, is ignored.
        if (task == playing) {
            playing = null;
            // Posted rather than called, so the next task starts outside the finishing task's
            // call.
            mainHandler.post(this::next);
        }
    }

    private void next() {
        if (playing != null || waiting.isEmpty()) {
            return;
        }
        playing = waiting.remove(0);
        // Set before doTask, so a task that finishes inside doTask still reaches onFinished.
        playing.queue = this;
        playing.doTask(group);
    }
}
