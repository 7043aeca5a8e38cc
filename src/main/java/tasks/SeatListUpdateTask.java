/*
 * Carries a seat list to a seat page. On run it hands the list to the page's grid adapter, but
 * only when the kind and both view types match; in every other case it does nothing.
 */
package tasks;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.SeatBean;

import java.util.List;

import seatadapter.BannerClickListener;

/**
 * Puts a new seat list into a seat page's grid (kind 1), on the main thread: the page's view is
 * its seat grid, whose adapter is the seat adapter.
 */
public final class SeatListUpdateTask implements Runnable {
    private final Fragment page;
    private final int kind;
    private final List<SeatBean> seats;

    public SeatListUpdateTask(Fragment page, int kind, List<SeatBean> seats) {
        this.page = page;
        this.kind = kind;
        this.seats = seats;
    }

    @Override
    public void run() {
        // getView() is null before the page's view exists or after it is destroyed, so instanceof
        // fails and the list is dropped. Any kind other than 1 is ignored too.
        if (kind == 1 && page.getView() instanceof RecyclerView
                && ((RecyclerView) page.getView()).getAdapter() instanceof BannerClickListener) {
            ((BannerClickListener) ((RecyclerView) page.getView()).getAdapter()).submitList(seats);
        }
    }
}
