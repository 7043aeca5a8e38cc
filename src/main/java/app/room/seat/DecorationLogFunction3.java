/*
 * Callback that SeatAdapter passes to queryDecoration. It logs the result as JSON and posts a
 * DecorationTask with that result, the value 1 and the seat view holder to the main looper, so the
 * task runs on the UI thread.
 */
package app.room.seat;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.DecorationBean;

import app.room.task.DecorationTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DecorationLogFunction3 extends Lambda implements Function1 {
    public final SeatAdapter.SeatViewHolder listener;

    public DecorationLogFunction3(SeatAdapter.SeatViewHolder seatViewHolder) {
        super(1);
        this.listener = seatViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        DecorationBean.DecorationBeanItem item = (DecorationBean.DecorationBeanItem) obj;
        // A null result is logged as null and still posted.
        LogUtils.a(item != null ? MainKt.toJson(item) : null);
        new Handler(Looper.getMainLooper()).post(new DecorationTask(item, 1, this.listener));
        return Unit.INSTANCE;
    }
}
