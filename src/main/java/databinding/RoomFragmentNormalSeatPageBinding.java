/*
 * Holds the seat page's views without looking anything up: the caller supplies both RecyclerViews,
 * and getRoot hands back rootView as it was passed.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of room_fragment_normal_seat_page: the seat grid is the root. */
public final class RoomFragmentNormalSeatPageBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView rvList;

    public RoomFragmentNormalSeatPageBinding(RecyclerView rootView, RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
