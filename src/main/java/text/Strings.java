/*
 * Builds strings from mixed values through one StringBuilder; the class has no instances.
 */
package text;

/**
 * String building shared by the screens and the H5 routes.
 */
public final class Strings {

    private Strings() {
    }

    /** Joins the string forms of the parts ("null" for a null part), as {@code a + b} does. */
    public static String concat(Object... parts) {
        // No parts gives an empty string, and concat("a", 1, null) gives "a1null".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
