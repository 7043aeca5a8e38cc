/*
 * Kotlin function reference to RoomBaseFragment2.topAnimation. It turns its eleven arguments into
 * a GiftDisplayTask on the fragment's top frame layout and adds the task to the fragment's top
 * queue. The untyped invoke casts each argument and delegates to the typed invoke. The typed
 * invoke unboxes p1, p2 and p5, null-checks p0, p3 and p4, and passes the rest on unchanged with a
 * TopAnimCallback for the same fragment.
 */
package app.room.callbacks;

import android.widget.FrameLayout;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.gift.GiftDisplayTask;
import databinding.RoomSeatBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TopAnimationRef extends FunctionReferenceImpl implements Function11 {

    public TopAnimationRef(RoomBaseFragment2 roomBaseFragment2) {
        super(11, roomBaseFragment2, RoomBaseFragment2.class, "topAnimation", "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V", 0);
    }

    public final Unit invoke(String p0, Integer p1, Integer p2, String p3, String p4, Integer p5, String p6, Integer p7, String p8, String p9, CommonFlutter p10) {
        // p1, p2 and p5 are unboxed and must not be null; p7 stays an Integer and may be null.
        int value1 = ((Number) p1).intValue();
        int value2 = p2.intValue();
        String text4 = p4;
        int value5 = p5.intValue();
        String text6 = p6;
        Integer value7 = p7;
        String text8 = p8;
        CommonFlutter commonFlutter = p10;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(text4, "p4");
        RoomBaseFragment2 roomBaseFragment2 = (RoomBaseFragment2) this.receiver;
        int stateFlag = RoomBaseFragment2.stateFlag;
        ViewBinding binding = roomBaseFragment2.binding;
        // checkNotNull throws if binding is null, so the fragment's view binding must be set when
        // this runs.
        Intrinsics.checkNotNull(binding);
        FrameLayout frameLayout = ((RoomSeatBinding) binding).ffTop;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.ffTop");
        TopAnimCallback topAnimCallback = new TopAnimCallback(roomBaseFragment2);
        // Arguments are reordered for the task: p2 goes third, p5 fifth, p4 sixth and p1 eighth.
        // For example, invoke(name, 3, 7, ...) passes 7 third and 3 eighth.
        GiftDisplayTask giftDisplayTask = new GiftDisplayTask(p0, frameLayout, value2, p3, value5, text4, text6, value1, value7, text8, p9, commonFlutter, topAnimCallback);
        roomBaseFragment2.topQueue.enqueue(giftDisplayTask);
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
