/*
 * Reduces each decoration answer to its animation path and applies that path to the holder's
 * avatar frame. The path alone decides the outcome, and the avatar's frameUrl field is the state
 * that each answer compares against and updates.
 */
package app.room.seat;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.view.avatar.AvatarLiveView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the avatar-frame lookup for a seat of the live grid: logs it and, on the main thread,
 * shows the frame over the seat's avatar (an unchanged frame isn't loaded again; none hides it).
 */
public final class LiveSeatGiftCallback extends Lambda<Unit> implements Function1<DecorationBean.DecorationBeanItem, Unit> {
    public final LiveSeatAdapter.LiveSeatViewHolder holder;

    public LiveSeatGiftCallback(LiveSeatAdapter.LiveSeatViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(DecorationBean.DecorationBeanItem item) {
        LogUtils.a(item != null ? MainKt.toJson(item) : null);
        // A null item and an item without an animation path both become the empty string, which
        // the posted block treats as no frame.
        String url = item != null && item.getAnimation_path() != null ? item.getAnimation_path() : "";
        // Views may only be touched on the main thread, so posting to the main looper lets the
        // lookup answer on any thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            AvatarLiveView avatar = holder.getAvatar();
            if (url.isEmpty()) {
                avatar.frameUrl = "";
                avatar.ivFrame.setVisibility(android.view.View.GONE);
            } else if (!url.equals(avatar.frameUrl)) {
                avatar.frameUrl = url;
                avatar.ivFrame.setVisibility(android.view.View.VISIBLE);
                coil.Coil.imageLoader(avatar.getContext()).enqueue(new coil.request.ImageRequest.Builder(avatar.getContext())
                        .data(url).target(avatar.ivFrame).build());
            }
        });
        return Unit.INSTANCE;
    }
}
