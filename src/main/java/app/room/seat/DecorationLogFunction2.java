/*
 * Kotlin one-argument callback that logs a decoration result as JSON. It then posts a
 * DecorationApplyTask with that result, the value 1 and the seat view holder to the main looper,
 * so the task runs on the UI thread whichever thread calls invoke.
 */
package app.room.seat;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.DecorationBean;

import app.room.bind.DecorationApplyTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DecorationLogFunction2 extends Lambda implements Function1 {
    public final PaipaiSeatAdapter.PaipaiSeatViewHolder listener;

    public DecorationLogFunction2(PaipaiSeatAdapter.PaipaiSeatViewHolder paipaiSeatViewHolder) {
        super(1);
        this.listener = paipaiSeatViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        DecorationBean.DecorationBeanItem item = (DecorationBean.DecorationBeanItem) obj;
        // A null result is logged as null and still posted to the task.
        LogUtils.a(item != null ? MainKt.toJson(item) : null);
        new Handler(Looper.getMainLooper()).post(new DecorationApplyTask(item, 1, this.listener));
        return Unit.INSTANCE;
    }
}
