/*
 * Kotlin function reference to RoomBaseFragment2.middleAnimation. It builds a MiddleAnimTask from
 * its eleven arguments and the fragment's middle frame layout, then adds the task to the
 * fragment's middle queue. The untyped invoke casts each argument and forwards to the typed
 * invoke. The typed invoke unboxes the Integer arguments it needs as ints and passes the nullable
 * ones on unchanged. Each task gets a MiddleAnimCallback tied to the same fragment.
 */
package app.room.callbacks;

import android.widget.FrameLayout;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.gift.MiddleAnimTask;
import databinding.RoomSeatBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MiddleAnimationRef extends FunctionReferenceImpl implements Function11 {

    /**
     * Binds the fragment as receiver; the arity, name and JVM signature describe the referenced
     * middleAnimation method.
     */
    public MiddleAnimationRef(RoomBaseFragment2 roomBaseFragment2) {
        super(11, roomBaseFragment2, RoomBaseFragment2.class, "middleAnimation", "middleAnimation(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;IIILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    public final Unit invoke(String p0, String p1, Integer p2, String p3, Integer p4, Integer p5, Integer p6, String p7, Integer p8, String p9, String p10) {
        String text1 = p1;
        // p2, p4, p5 and p6 are unboxed, so none of them may be null; p8 stays an Integer and may
        // be null.
        int value2 = p2.intValue();
        int value4 = ((Number) p4).intValue();
        int value5 = p5.intValue();
        int value6 = ((Number) p6).intValue();
        String text7 = p7;
        Integer value8 = p8;
        String text10 = p10;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(text1, "p1");
        Intrinsics.checkNotNullParameter(p3, "p3");
        RoomBaseFragment2 roomBaseFragment2 = (RoomBaseFragment2) this.receiver;
        int stateFlag = RoomBaseFragment2.stateFlag;
        ViewBinding binding = roomBaseFragment2.binding;
        // checkNotNull throws if binding is null, so the fragment's view binding must be set when
        // this runs.
        Intrinsics.checkNotNull(binding);
        FrameLayout frameLayout = ((RoomSeatBinding) binding).ffMiddle;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.ffMiddle");
        MiddleAnimCallback middleAnimCallback = new MiddleAnimCallback(roomBaseFragment2);
        // The frame layout is inserted sixth, right after value4; the other arguments keep their
        // parameter order.
        MiddleAnimTask middleAnimTask = new MiddleAnimTask(p0, text1, value2, p3, value4, frameLayout, value5, value6, text7, value8, p9, text10, middleAnimCallback);
        roomBaseFragment2.middleQueue.enqueue(middleAnimTask);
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
