/*
 * Static list builders with no state, callable from Java without a Kotlin runtime helper.
 */
package repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List builders the click listeners use to hand lists on (option names, user ids, permissions):
 * Kotlin's listOf for an array, and a list of one element.
 */
public final class ContactRepository {
    private ContactRepository() {
    }

    /** The elements in order, as a fixed-size list. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // An empty call returns the shared immutable empty list. Otherwise Arrays.asList wraps the
        // array itself: set works, add and remove throw, and later writes to the array show
        // through.
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    /** A list holding the one element. */
    public static <T> List<T> listOfOne(T element) {
        // Immutable: set, add and remove all throw.
        return Collections.singletonList(element);
    }

    /** A new, modifiable list holding the one element. */
    public static <T> List<T> toList(T element) {
        // A fresh ArrayList, so unlike listOfOne the caller may add to it.
        List<T> list = new ArrayList<>();
        list.add(element);
        return list;
    }
}
