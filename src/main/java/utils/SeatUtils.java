package utils;

/** Seat helpers of the room screens. */
public final class SeatUtils {
    private SeatUtils() {
    }

    /** Whether a seat with this user id is free (no user on it). */
    public static boolean isEmpty(String userId) {
        return userId == null || userId.isEmpty();
    }
}
