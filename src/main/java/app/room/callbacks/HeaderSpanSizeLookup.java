package app.room.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid lookup for a header row.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The first item spans two columns, all others one.
    @Override
    public final int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
