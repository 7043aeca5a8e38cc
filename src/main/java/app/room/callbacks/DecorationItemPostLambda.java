/*
 * Counterpart of the paipai variant for the avatar decoration: when the fragment's
 * avatarDecoration is non-null, the item goes to a PostDecorationRunnable posted on the main
 * looper; otherwise nothing happens.
 */
package app.room.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import decoration.PostDecorationRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DecorationItemPostLambda extends Lambda implements Function1 {
    public final RoomBaseFragment fragment;

    public DecorationItemPostLambda(RoomBaseFragment roomBaseFragment) {
        super(1);
        this.fragment = roomBaseFragment;
    }

    @Override
    public final Object invoke(Object decorationBeanItem) {
        DecorationBean.DecorationBeanItem decorationBeanItem2 = (DecorationBean.DecorationBeanItem) decorationBeanItem;
        RoomBaseFragment roomBaseFragment = this.fragment;
        if (roomBaseFragment.avatarDecoration != null) {
            // The post makes the view work run later on the UI thread whatever thread calls
            // invoke; the item is passed on as is, including null.
            new Handler(Looper.getMainLooper()).post(new PostDecorationRunnable(roomBaseFragment, decorationBeanItem2));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
