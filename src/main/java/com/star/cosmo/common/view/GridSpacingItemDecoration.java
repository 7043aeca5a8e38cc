/*
 * Computes insets for each grid cell so that every cell gives up the same width and the gaps come
 * out even.
 */
package com.star.cosmo.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid: horizontalSpacing between columns, verticalSpacing between rows, and
 * edgeSpacing on the grid's left and right edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, int edgeSpacing) {
        // A span count below 1 is treated as 1, which keeps the modulo and division below from
        // failing on zero.
        this.spanCount = Math.max(1, spanCount);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // This assumes each item takes exactly one cell.
        int column = position % spanCount;
        // Each cell gives up the same width: the edges plus the gaps, shared out over the columns.
        int total = 2 * edgeSpacing + (spanCount - 1) * horizontalSpacing;
        // For example, with 3 columns, edge 10 and gap 8: the total is 36, each cell gives up 12,
        // and the insets are (10,2), (6,6) and (2,10), so each gap is 8. Any remainder of the
        // division is dropped.
        int perCell = total / spanCount;
        outRect.left = edgeSpacing + column * (horizontalSpacing - perCell);
        outRect.right = perCell - outRect.left;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
