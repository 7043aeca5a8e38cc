/*
 * Counts a seat as free when its user id is null or empty; isEmptySeat runs the same test under a
 * second name.
 */
package utils;

/** Seat helpers of the room screens. */
public final class SeatUtils {
    private SeatUtils() {
    }

    /** Whether a seat with this user id is free (no user on it). */
    public static boolean isEmpty(String userId) {
        return userId == null || userId.isEmpty();
    }

    /** The same test under the name the live and paipai seat grids call it by. */
    public static boolean isEmptySeat(String userId) {
        return isEmpty(userId);
    }
}
