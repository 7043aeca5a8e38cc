/*
 * Keeps no logic of its own: each tap builds a CharmClickListener from the seat, a fixed 0 and the
 * live adapter, and passes it the tapped view.
 */
package app.room.seat;

import android.view.View;

import com.star.cosmo.room.bean.SeatBean;

import app.room.listener.CharmClickListener;

/**
 * A tap on the charm value of a live grid's seat: the seat's score contributors, as
 * app.room.listener.CharmClickListener shows them for the paipai grid.
 */
public final class TabConfigProvider implements View.OnClickListener {
    public final SeatBean seat;
    public final LiveSeatAdapter adapter;

    public TabConfigProvider(SeatBean seat, LiveSeatAdapter adapter) {
        this.seat = seat;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        new CharmClickListener(seat, 0, adapter).onClick(view);
    }
}
