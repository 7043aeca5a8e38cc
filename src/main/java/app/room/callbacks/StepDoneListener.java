/*
 * Single-method callback for when a step is done; it carries no data.
 */
package app.room.callbacks;

public interface StepDoneListener {
    void onStepDone();
}
