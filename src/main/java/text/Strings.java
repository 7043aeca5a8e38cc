package text;

/**
 * The string joins the code makes in one call (R8's outlined string concatenations): the parts'
 * texts one after another, "null" for a null part.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
