/*
 * Base of queued animations, each with a process-wide id and a priority the queue sorts by. A
 * subclass plays its animation in doTask and must end it through complete or finishTask, and the
 * queue waits for that before starting the next one.
 */
package task;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An animation that plays in a queue (AnimTaskQueue): the queue starts it with doTask; it calls
 * finishTask when it is over, which lets the queue start the next one.
 */
public abstract class AnimTask {
    /**
     * Shared across all tasks, so ids are unique in the process and start at 1.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public TaskPriority priority = TaskPriority.DEFAULT;
    public final int taskId = NEXT_ID.incrementAndGet();
    /**
     * Set by the queue just before doTask and cleared when the task finishes.
     */
    AnimTaskQueue queue;
    /** The queue's group this task plays in, once started. */
    protected String taskGroup = "";

    /** Starts the animation (on the main thread). */
    public void doTask(String taskGroup) {
        this.taskGroup = taskGroup;
    }

    /** The animation is over (or can't play): ends it in the group it was started in. */
    public void complete() {
        finishTask(taskGroup);
    }

    /** Ends the animation; the queue goes on with the next. */
    public void finishTask(String taskGroup) {
        // Clearing queue before notifying makes a second finish do nothing; the argument isn't
        // read here.
        AnimTaskQueue owner = queue;
        queue = null;
        if (owner != null) {
            owner.onFinished(this);
        }
    }
}
