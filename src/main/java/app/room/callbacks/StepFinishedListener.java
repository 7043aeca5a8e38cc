/*
 * Single-method callback for when a step has finished; it carries no data.
 */
package app.room.callbacks;

public interface StepFinishedListener {
    void onStepFinished();
}
