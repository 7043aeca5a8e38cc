/*
 * Bound reference to MainRoomFragment.middleAnimation, called with eleven arguments. It builds a
 * MiddleAnimTask that targets the ffMiddle frame of the guest binding and appends it to the
 * fragment's middleTaskQueue, passing a MiddleAnimationDoneLambda as the task's last argument. The
 * untyped invoke casts its arguments and forwards them to the typed one.
 */
package app.room.callbacks;

import android.widget.FrameLayout;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import databinding.RoomGuestBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gift.MiddleAnimTask;
import kotlin.Unit;

public final class MiddleAnimationFunction extends kotlin.jvm.internal.FunctionReferenceImpl
        implements kotlin.jvm.functions.Function11 {
    public MiddleAnimationFunction(MainRoomFragment fragment) {
        super(11, fragment, MainRoomFragment.class, "middleAnimation",
                "middleAnimation(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;IIILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    public final Unit invoke(String p0, String p1, Integer p2, String p3, Integer p4, Integer p5, Integer p6,
            String p7, Integer p8, String p9, String p10) {
        // Unboxing throws a NullPointerException if any of p2, p4, p5 or p6 is null; p8 is passed
        // on boxed and unchanged.
        int p2Value = p2.intValue();
        int p4Value = p4.intValue();
        int innerFlutter = p5.intValue();
        int giftCount = p6.intValue();
        MainRoomFragment fragment = (MainRoomFragment) this.receiver;
        int requestCode = MainRoomFragment.REQUEST_CODE;
        ViewBinding binding = fragment.mBinding;
        Intrinsics.checkNotNull(binding);
        FrameLayout ffMiddle = ((RoomGuestBinding) binding).ffMiddle;
        // The done callback gets the same innerFlutter value as the task.
        MiddleAnimationDoneLambda onDone = new MiddleAnimationDoneLambda(fragment, innerFlutter);
        MiddleAnimTask task = new MiddleAnimTask(p0, p1, p2Value, p3, p4Value, ffMiddle, innerFlutter, giftCount,
                p7, p8, p9, p10, onDone);
        // The task is only queued here; nothing in this method starts it.
        fragment.middleTaskQueue.add(task);
        return Unit.INSTANCE;
    }

    /** The reference called as a plain function (arguments as the typed invoke takes them). */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
            Object p7, Object p8, Object p9, Object p10) {
        return invoke((String) p0, (String) p1, (Integer) p2, (String) p3, (Integer) p4, (Integer) p5, (Integer) p6,
                (String) p7, (Integer) p8, (String) p9, (String) p10);
    }
}
