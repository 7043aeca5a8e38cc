/*
 * Handles the answer to a seat's wave decoration lookup. It logs the item as JSON and takes its
 * animation path, which is empty when the item or the path is null. It then posts to the main
 * looper a step that loads that path into the seat's svgaWave and hides the view. The holder is
 * captured at construction, so the load targets whatever that holder shows when the posted step
 * runs.
 */
package app.room.seat;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.DecorationsKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.view.avatar.AvatarLiveView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the mall (wave) decoration lookup for a seat of the live grid: logs it and, on the
 * main thread, loads the seat's wave animation (an SVGA) into its svgaWave, which stays hidden
 * until the seat's user talks.
 */
public final class Deferred extends Lambda<Unit> implements Function1<DecorationBean.DecorationBeanItem, Unit> {
    public final LiveSeatAdapter.LiveSeatViewHolder holder;

    public Deferred(LiveSeatAdapter.LiveSeatViewHolder holder) {
        // 1 is the function's arity, which Kotlin's Lambda base class requires.
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(DecorationBean.DecorationBeanItem item) {
        LogUtils.a(item != null ? MainKt.toJson(item) : null);
        String url = item != null && item.getAnimation_path() != null ? item.getAnimation_path() : "";
        // Posting to the main looper makes the view work run on the UI thread, whichever thread
        // invoked this callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            AvatarLiveView avatar = holder.getAvatar();
            DecorationsKt.loadSvga(url, avatar.svgaWave);
            // Hidden after every load, even if it was visible before.
            avatar.svgaWave.setVisibility(View.GONE);
        });
        return Unit.INSTANCE;
    }
}
