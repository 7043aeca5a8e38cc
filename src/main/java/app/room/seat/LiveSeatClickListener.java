/*
 * Turns a tap on a live-grid seat into a call of the adapter's onSeatClick callback with the seat
 * and its position, after logging both. The callback is read from the adapter at tap time, not at
 * bind time, so a callback set or replaced after binding still gets the tap; with none set, the
 * tap is only logged.
 */
package app.room.seat;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.SeatBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for a seat of the live seat grid; position and seat are fixed at bind time, so the
 * callback reports what was shown.
 */
public final class LiveSeatClickListener implements View.OnClickListener {
    public final SeatBean seat;

    public final LiveSeatAdapter adapter;

    public final int position;

    public LiveSeatClickListener(int position, SeatBean item, LiveSeatAdapter adapter) {
        this.position = position;
        this.seat = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LogUtils.e("onItemClick", Integer.valueOf(this.position), MainKt.toJson(this.seat));
        Function2<SeatBean, Integer, Unit> onSeatClick = this.adapter.getOnSeatClick();
        if (onSeatClick != null) {
            onSeatClick.invoke(this.seat, Integer.valueOf(this.position));
        }
    }
}
