/*
 * Each answer is passed unchanged to a DecorationLogFunction1 built anew for the stored holder,
 * and Unit is always returned. super(1) gives the Kotlin lambda its arity of one, matching
 * Function1, and the holder is its only state.
 */
package app.room.seat;

import com.star.cosmo.room.bean.DecorationBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the avatar frame lookup for a seat of the paipai grid, typed as the decoration service
 * (app.gift.GiftService) takes it from Kotlin; DecorationLogFunction1 logs it and applies it on the
 * main thread.
 */
public final class PaipaiSeatGiftCallback extends Lambda<Unit> implements Function1<DecorationBean.DecorationBeanItem, Unit> {
    public final PaipaiSeatAdapter.PaipaiSeatViewHolder holder;

    public PaipaiSeatGiftCallback(PaipaiSeatAdapter.PaipaiSeatViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(DecorationBean.DecorationBeanItem item) {
        new DecorationLogFunction1(holder).invoke(item);
        return Unit.INSTANCE;
    }
}
