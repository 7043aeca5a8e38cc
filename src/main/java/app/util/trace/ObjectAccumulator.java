/*
 * Accumulates values without allocating a list until a second value arrives, and supplies new
 * ConcurrentSkipListMap instances as a Gson object constructor.
 */
package app.util.trace;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListMap;

import com.google.gson.internal.ObjectConstructor;

public final class ObjectAccumulator implements ObjectConstructor {


    public static ArrayList collectedValues;

    // Keeps a single value as is and collects further values into an ArrayList
    public static final Object appendValue(Object current, Object value) {
        if (current == null) {
            return value;
        }
        // Any ArrayList counts as the accumulated list, so a first value that is itself an
        // ArrayList has later values appended into it. For example, null then "a" gives "a",
        // adding "b" gives [a, b], and adding "c" appends to that same list.
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
            return current;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(current);
        arrayList.add(value);
        return arrayList;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }
}
