/*
 * Holds a static helper that joins two strings for messages.
 */
package strings;

/**
 * String helpers of the messages the screens show.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** first then second, as one string ("null" for a missing part, as string concatenation gives). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
