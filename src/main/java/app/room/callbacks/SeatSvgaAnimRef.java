/*
 * Kotlin function reference to RoomBaseFragment2.startSvgaAnim for the seat screen. When gift
 * effects are off in RoomConfig, it only logs. Otherwise it builds an SvgaAnimTask from the url,
 * the RoomSeatBinding's SVGA and anim views and the completion callback. It then sets the passed
 * priority and enqueues the task on seatSvgaQueue rather than on a base-room queue.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.gift.RoomConfig;
import app.gift.SvgaAnimTask;
import databinding.RoomSeatBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import task.AnimTask;
import task.TaskPriority;
import kotlin.Unit;

public final class SeatSvgaAnimRef extends FunctionReferenceImpl implements Function3 {

    public SeatSvgaAnimRef(RoomBaseFragment2 roomBaseFragment2) {
        super(3, roomBaseFragment2, RoomBaseFragment2.class, "startSvgaAnim", "startSvgaAnim(Ljava/lang/String;Lcom/star/cosmo/base/task/TaskPriority;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object priorityObj, Object callbackObj) {
        String url = (String) obj;
        TaskPriority taskPriority = (TaskPriority) priorityObj;
        Function1 callback = (Function1) callbackObj;
        // Only the priority is checked up front. The url is checked only once effects are on, and
        // the callback is passed on unchecked.
        Intrinsics.checkNotNullParameter(taskPriority, "p1");
        RoomBaseFragment2 roomBaseFragment2 = (RoomBaseFragment2) this.receiver;
        int stateFlag = RoomBaseFragment2.stateFlag;
        roomBaseFragment2.getClass();
        RoomConfig.INSTANCE.getSession();
        // With effects off, the url and callback are dropped, nothing is queued, and the callback
        // is not invoked here.
        if (!RoomConfig.isGiftEffectOn()) {
            LogUtils.a("礼物特效关闭");
        } else {
            Intrinsics.checkNotNull(url);
            ViewBinding binding = roomBaseFragment2.binding;
            // checkNotNull throws if binding is null, so the fragment's seat binding must be set
            // when effects are on.
            Intrinsics.checkNotNull(binding);
            RoomSeatBinding seatBinding = (RoomSeatBinding) binding;
            ViewBinding animBinding = roomBaseFragment2.binding;
            Intrinsics.checkNotNull(animBinding);
            AnimView animView = ((RoomSeatBinding) animBinding).animView;
            SVGAImageView svgaView = seatBinding.svgaView;
            AnimTask svgaAnimTask = new SvgaAnimTask(url, svgaView, animView, callback);
            // Set before enqueue, so the task carries the passed priority from the moment it is
            // queued.
            svgaAnimTask.priority = taskPriority;
            roomBaseFragment2.seatSvgaQueue.enqueue(svgaAnimTask);
        }
        return Unit.INSTANCE;
    }
}
