/*
 * Receives a decoration item and, when the fragment already has a paipai decoration set, posts a
 * DecorationAnimRunnable to the main thread to apply it; otherwise the item is dropped.
 */
package app.room.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DecorationItemLambda extends Lambda implements Function1 {
    public final RoomBaseFragment fragment;

    public DecorationItemLambda(RoomBaseFragment roomBaseFragment) {
        super(1);
        this.fragment = roomBaseFragment;
    }

    @Override
    public final Object invoke(Object decorationBeanItem) {
        DecorationBean.DecorationBeanItem decorationBeanItem2 = (DecorationBean.DecorationBeanItem) decorationBeanItem;
        RoomBaseFragment roomBaseFragment = this.fragment;
        if (roomBaseFragment.paipaiDecoration != null) {
            // Posting through a main-looper Handler makes the view update run on the UI thread,
            // whatever thread calls invoke.
            new Handler(Looper.getMainLooper()).post(new DecorationAnimRunnable(roomBaseFragment, decorationBeanItem2));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
