package app.scroll;

import android.view.View;
import android.view.ViewGroup;

/**
 Checks on view groups that may listen for scroll changes.
 */
public final class ScrollListenerChecks {

    /**
     Checks if a ViewGroup can act as a scroll listener.
     @param viewGroup The ViewGroup to check.
     @return True if the ViewGroup is also a View.OnScrollChangeListener, false otherwise.
     */

    public static boolean isScrollListener(ViewGroup viewGroup) {
        // Returns false for a null viewGroup, because instanceof is never true for null.
        return viewGroup instanceof View.OnScrollChangeListener;
    }
}
