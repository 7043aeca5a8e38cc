/*
 * This Runnable pushes one decoration item's animation path onto a seat holder's avatar when it
 * runs.
 */
package app.room.bind;

import com.star.cosmo.room.bean.DecorationBean;

import app.room.seat.PaipaiSeatAdapter;

/**
 * Plays the mall decoration (an SVGA) over a paipai grid's seat (kind 1, from
 * app.room.seat.DecorationLogFunction2); a missing one takes it off. Runs on the main thread.
 */
public final class DecorationApplyTask implements Runnable {
    public final DecorationBean.DecorationBeanItem item;
    public final int kind;
    public final PaipaiSeatAdapter.PaipaiSeatViewHolder holder;

    public DecorationApplyTask(DecorationBean.DecorationBeanItem item, int kind, PaipaiSeatAdapter.PaipaiSeatViewHolder holder) {
        this.item = item;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        // A null item yields a null path, the same value as an item without a path, so
        // setDecoration receives both cases alike.
        String path = item != null ? item.getAnimation_path() : null;
        holder.getAvatar().setDecoration(path);
    }
}
