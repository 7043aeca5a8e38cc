/*
 * Bound reference to MainRoomFragment.topAnimation with eleven arguments. It maps them onto a
 * GiftDisplayTask that targets the ffTop frame of the guest binding, with a TopAnimationDoneLambda
 * as its final argument, and appends the task to the fragment's topTaskQueue. The untyped invoke
 * casts each argument and delegates to the typed overload.
 */
package app.room.callbacks;

import android.widget.FrameLayout;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import databinding.RoomGuestBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gift.GiftDisplayTask;
import kotlin.Unit;

public final class TopAnimationFunction extends kotlin.jvm.internal.FunctionReferenceImpl
        implements kotlin.jvm.functions.Function11 {
    public TopAnimationFunction(MainRoomFragment fragment) {
        super(11, fragment, MainRoomFragment.class, "topAnimation",
                "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V", 0);
    }

    public final Unit invoke(String p0, Integer p1, Integer p2, String p3, String p4, Integer p5, String p6,
            Integer p7, String p8, String p9, CommonFlutter p10) {
        // p1, p2 and p5 are unboxed, so a null in any of them throws a NullPointerException; p7 is
        // passed on boxed.
        int innerFlutter = p1.intValue();
        int giftCount = p2.intValue();
        int giftReceiverCount = p5.intValue();
        MainRoomFragment fragment = (MainRoomFragment) this.receiver;
        int requestCode = MainRoomFragment.REQUEST_CODE;
        ViewBinding binding = fragment.mBinding;
        Intrinsics.checkNotNull(binding);
        FrameLayout ffTop = ((RoomGuestBinding) binding).ffTop;
        TopAnimationDoneLambda onDone = new TopAnimationDoneLambda(fragment);
        // The argument order differs from invoke's: for example giftCount (p2) goes third and
        // innerFlutter (p1) eighth, so keep both lists in step when changing either.
        GiftDisplayTask task = new GiftDisplayTask(p0, ffTop, giftCount, p3, giftReceiverCount, p4, p6, innerFlutter,
                p7, p8, p9, p10, onDone);
        fragment.topTaskQueue.add(task);
        return Unit.INSTANCE;
    }

    /** The reference called as a plain function (arguments as the typed invoke takes them). */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
            Object p7, Object p8, Object p9, Object p10) {
        return invoke((String) p0, (Integer) p1, (Integer) p2, (String) p3, (String) p4, (Integer) p5, (String) p6,
                (Integer) p7, (String) p8, (String) p9, (CommonFlutter) p10);
    }
}
