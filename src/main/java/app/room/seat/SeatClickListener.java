/*
 * Click handler for rows of PaipaiSeatAdapter. It logs the position and the seat as JSON, then
 * passes both to the adapter's onSeatClick callback if it is set. The seat and position are those
 * captured when the row was bound, while the callback is read at tap time, so a callback set after
 * binding still fires.
 */
package app.room.seat;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.SeatBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeatClickListener implements View.OnClickListener {
    public final SeatBean seat;

    public final PaipaiSeatAdapter adapter;

    public final int position;

    public SeatClickListener(int position, SeatBean item, PaipaiSeatAdapter adapter) {
        this.position = position;
        this.seat = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        SeatBean item = this.seat;
        PaipaiSeatAdapter seatAdapter = this.adapter;
        LogUtils.e("onItemClick", Integer.valueOf(this.position), MainKt.toJson(item));
        Function2<? super SeatBean, ? super Integer, Unit> function2 = seatAdapter.onSeatClick;
        if (function2 != null) {
            function2.invoke(item, Integer.valueOf(this.position));
        }
    }
}
