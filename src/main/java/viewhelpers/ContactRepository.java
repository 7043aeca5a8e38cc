/*
 * Static wrappers that take the id first and pass on to ViewBindings.findChildViewById, plus a
 * pass-through to the Kotlin library's throwIndexOverflow.
 */
package viewhelpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view binding helpers as the hand-written bindings call them (the id first). */
public final class ContactRepository {
    private ContactRepository() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
