/*
 * Two identical static lookups that pass root and id on to ViewBindings.findChildViewById in the
 * order that method takes them.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The generated bindings' view lookup: the first descendant of root (not root itself) with the
 * id, or null.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
