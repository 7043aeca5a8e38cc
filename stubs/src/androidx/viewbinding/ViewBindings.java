// Stand-in for androidx.viewbinding.ViewBindings (the view binding runtime, not served here):
// finds a view by id among the children of a root view, for the generated bind() methods.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first descendant of rootView (not rootView itself) whose id is id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The same lookup with the arguments the other way round, as some callers pass them. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        // Only this stub has this (id, rootView) overload; the real ViewBindings offers just the
        // (rootView, id) order.
        return findChildViewById(rootView, id);
    }
}
