/*
 * Gives every item of a list or grid the same inset on all four sides, so two neighbouring items
 * end up space pixels apart and the outer edge gets half of that.
 */
package com.star.cosmo.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap of space pixels around each item of a list or grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Integer division drops an odd pixel: a space of 9 gives 4 on each side, so neighbours
        // sit 8 apart.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
