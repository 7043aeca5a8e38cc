/*
 * Wraps one static Gson with default settings, so every caller gets the same field-by-field
 * mapping in both directions.
 */
package app.common.json;

import com.google.gson.Gson;

/**
 * Converts objects to and from JSON text with one shared Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        // A null value gives the text "null".
        return GSON.toJson(value);
    }

    /**
     * Null (or empty) text gives null; malformed text throws Gson's JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
