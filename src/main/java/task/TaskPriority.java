/*
 * Orders queued animations; declaration order runs LOW to HIGH, so the ordinal grows with urgency.
 */
package task;

/** How soon a queued animation plays: higher first, same priority in arrival order. */
public enum TaskPriority {
    LOW, DEFAULT, HIGH
}
