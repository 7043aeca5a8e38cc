/*
 * Kotlin function reference to RoomBaseFragment.startSvgaAnim that queues an SVGA animation task.
 * When gift effects are off in RoomConfig, it only logs. Otherwise it builds an SvgaAnimTask from
 * the url, the RoomBaseBinding's SVGA and anim views and the completion callback, gives the task
 * the passed priority, and enqueues it on the fragment's svgaQueue.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import app.gift.RoomConfig;
import app.gift.SvgaAnimTask;
import databinding.RoomBaseBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import task.AnimTask;
import task.TaskPriority;
import kotlin.Unit;

public final class RoomSvgaAnimRef extends FunctionReferenceImpl implements Function3 {
    public RoomSvgaAnimRef(RoomBaseFragment roomBaseFragment) {
        super(3, roomBaseFragment, RoomBaseFragment.class, "startSvgaAnim", "startSvgaAnim(Ljava/lang/String;Lcom/star/cosmo/base/task/TaskPriority;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object priorityObj, Object callbackObj) {
        String url = (String) obj;
        TaskPriority taskPriority = (TaskPriority) priorityObj;
        Function1 callback = (Function1) callbackObj;
        // Only the priority is checked up front. The url is checked only once effects are on, and
        // the callback is passed on unchecked.
        Intrinsics.checkNotNullParameter(taskPriority, "p1");
        RoomBaseFragment roomBaseFragment = (RoomBaseFragment) this.receiver;
        int debugFlag = RoomBaseFragment.debugFlag;
        roomBaseFragment.getClass();
        RoomConfig.INSTANCE.getSession();
        // With effects off, the url and callback are dropped, nothing is queued, and the callback
        // is not invoked here.
        if (!RoomConfig.isGiftEffectOn()) {
            LogUtils.a("礼物特效关闭");
        } else {
            Intrinsics.checkNotNull(url);
            ViewBinding binding = roomBaseFragment.binding;
            // checkNotNull throws if binding is null, so the fragment's view binding must be set
            // when effects are on.
            Intrinsics.checkNotNull(binding);
            RoomBaseBinding roomBaseBinding = (RoomBaseBinding) binding;
            ViewBinding animBinding = roomBaseFragment.binding;
            Intrinsics.checkNotNull(animBinding);
            AnimView animView = ((RoomBaseBinding) animBinding).animView;
            SVGAImageView svgaView = roomBaseBinding.svgaView;
            AnimTask svgaAnimTask = new SvgaAnimTask(url, svgaView, animView, callback);
            // Set before enqueue, so the task carries the passed priority from the moment it is
            // queued.
            svgaAnimTask.priority = taskPriority;
            roomBaseFragment.svgaQueue.enqueue(svgaAnimTask);
        }
        return Unit.INSTANCE;
    }
}
