/*
 * Opens a UserScoreDialog for the user on the tapped seat, shown over whichever activity is on
 * top. The seat, grid type and adapter are fixed when the listener is built, and a tap reads only
 * the seat.
 */
package app.room.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.room.bean.SeatBean;

import room.dialog.UserScoreDialog;

/**
 * A tap on a seat's charm value (the seat grids' tvCharm): shows who gave the seat's user that
 * score (room.dialog.UserScoreDialog), as the host's seat does. An empty seat shows nothing.
 * type is the grid (0 the live grid, 1 the paipai grid, 2 the normal grid); adapter is that grid.
 */
public final class CharmClickListener implements View.OnClickListener {
    public final SeatBean seat;
    public final int type;
    public final Object adapter;

    public CharmClickListener(SeatBean seat, int type, Object adapter) {
        this.seat = seat;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String userId = seat.getUserId();
        if (userId == null || userId.isEmpty()) {
            return;
        }
        // The seat's user id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException; for example "42" gives 42.
        UserScoreDialog dialog = new UserScoreDialog(seat.getUserName(), Integer.parseInt(userId));
        // The top activity is cast to FragmentActivity because the dialog needs a support fragment
        // manager; any other activity type makes the cast throw.
        FragmentActivity activity = (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }
}
