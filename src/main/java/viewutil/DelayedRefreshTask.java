/*
 * Finds the item view for an adapter position through the RecyclerView's view holders.
 */
package viewutil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View lookups of a list. */
public final class DelayedRefreshTask {
    private DelayedRefreshTask() {
    }

    /** The item view at this adapter position, or null when it is not laid out. */
    public static View findViewAt(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // Positions that are off screen or not yet laid out have no holder, so they give null.
        return holder == null ? null : holder.itemView;
    }
}
