package app.scroll;

import android.view.View;
import android.view.ViewGroup;

/**
 Helpers for casting a ViewGroup.
 */
public final class ScrollListenerCasts {
    /**
     Casts a ViewGroup as a scroll listener.
     @param viewGroup The ViewGroup to cast.
     @return The ViewGroup cast as a View.OnScrollChangeListener.
     @throws ClassCastException If the ViewGroup cannot be cast as a View.OnScrollChangeListener.
     */
    public static View.OnScrollChangeListener asScrollListener(ViewGroup viewGroup) {
        // Throws ClassCastException if the group is not a listener. A null argument is returned as
        // null.
        return (View.OnScrollChangeListener) viewGroup;
    }
}
