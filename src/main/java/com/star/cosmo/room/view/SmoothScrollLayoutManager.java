/*
 * Lays out a RecyclerView vertically in reversed order, and replaces its smooth scroll with one
 * whose speed depends on the screen density.
 */
package com.star.cosmo.room.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat list's layout: newest message (position 0) at the bottom, and a slow smooth scroll to
 * a message.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    private static final float MILLIS_PER_INCH = 100f;

    public SmoothScrollLayoutManager(Context context) {
        // reverseLayout true draws position 0 at the bottom edge and places later positions above
        // it.
        super(context, RecyclerView.VERTICAL, true);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This returns milliseconds per pixel. At 480 dpi it is 100 / 480, about 0.21 ms,
                // so a 1000 px scroll takes about 210 ms.
                return MILLIS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
