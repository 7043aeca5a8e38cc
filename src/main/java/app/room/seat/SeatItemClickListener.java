/*
 * Click handler for SeatAdapter rows. It logs the position and the seat as JSON, then passes both
 * to the adapter's itemClickListener if it is set. The seat and position are the ones captured at
 * bind time, while the listener is read at tap time, so one set after binding still receives taps.
 */
package app.room.seat;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.SeatBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeatItemClickListener implements View.OnClickListener {
    public final SeatBean seat;

    public final SeatAdapter adapter;

    public final int position;

    public SeatItemClickListener(int position, SeatBean item, SeatAdapter adapter) {
        this.position = position;
        this.seat = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        SeatBean item = this.seat;
        SeatAdapter seatAdapter = this.adapter;
        LogUtils.e("onItemClick", Integer.valueOf(this.position), MainKt.toJson(item));
        Function2<? super SeatBean, ? super Integer, Unit> function2 = seatAdapter.itemClickListener;
        if (function2 != null) {
            function2.invoke(this.seat, Integer.valueOf(this.position));
        }
    }
}
