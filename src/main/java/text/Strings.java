package text;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** The two strings joined ("null" for a null part, as string concatenation does). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
