/*
 * Stores values in a map keyed by property name, so properties that share a name on one delegate
 * share a value.
 */
package om;

import kotlin.reflect.KProperty;

/**
 * A property a fragment sets once when it is made (newInstance) and reads when it loads: the value
 * is kept here, per property name.
 */
public class ArgumentDelegate<T> {
    private final java.util.Map<String, T> values = new java.util.HashMap<>();

    public T getValue(KProperty<?> property) {
        T value = values.get(property.getName());
        // Reading before any set, or after setting null, throws.
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " could not be read");
        }
        return value;
    }

    public void setValue(KProperty<?> property, T value) {
        values.put(property.getName(), value);
    }
}
