/*
 * Item decoration that puts a 10 dp gap to the left of every footmark item except the first.
 */
package home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FootmarkSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Position 0 keeps the offsets set by super, so gaps appear only between items. For
        // example, three items get gaps before the second and the third.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            rect.left = DimensionUtils.dpToPx(10.0f);
        }
    }
}
