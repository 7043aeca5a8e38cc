/*
 * This Runnable points a seat holder's avatar frame view at one decoration item's animation path.
 */
package app.room.bind;

import com.star.cosmo.room.bean.DecorationBean;

import app.room.seat.PaipaiSeatAdapter;

/**
 * Shows the avatar frame of a paipai grid's seat (kind 2, from app.room.seat.DecorationLogFunction1);
 * a missing frame clears it. Runs on the main thread.
 */
public final class DecorationBindTask implements Runnable {
    public final DecorationBean.DecorationBeanItem item;
    public final int kind;
    public final PaipaiSeatAdapter.PaipaiSeatViewHolder holder;

    public DecorationBindTask(DecorationBean.DecorationBeanItem item, int kind, PaipaiSeatAdapter.PaipaiSeatViewHolder holder) {
        this.item = item;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Unlike DecorationApplyTask, a missing item or missing path becomes an empty string
        // rather than null, so setFrameUrl never receives null from here.
        String url = item != null && item.getAnimation_path() != null ? item.getAnimation_path() : "";
        holder.getAvatar().getAvatarFrameView().setFrameUrl(url);
    }
}
