package app.scroll;

import android.view.View;

/**
 Scroll values kept for a view.
 */
public final class ScrollState {
    /**
     * All three values start at 0 until something assigns them.
     */
    public int scrollX;
    public int scrollY;
    public int scrollRange;
    /**
     The view to which this scroll state applies.
     */
    public final View view;
    public ScrollState(View view) {
        this.view = view;
    }
}
