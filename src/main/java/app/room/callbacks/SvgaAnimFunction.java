/*
 * Bound reference to MainRoomFragment.startSvgaAnim taking a path, a TaskPriority and a finish
 * callback. When gift effects are enabled it wraps them in a SvgaAnimTask that uses the guest
 * binding's svgaView and animView, sets the priority and appends the task to the fragment's
 * svgaTaskQueue; when they are disabled it only logs and returns.
 */
package app.room.callbacks;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.tencent.qgame.animplayer.AnimView;

import databinding.RoomGuestBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomConfig;
import app.gift.SvgaAnimTask;
import task.AnimTask;
import task.TaskPriority;
import kotlin.Unit;

public final class SvgaAnimFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public SvgaAnimFunction(MainRoomFragment fragment) {
        super(3, fragment, MainRoomFragment.class, "startSvgaAnim",
                "startSvgaAnim(Ljava/lang/String;Lcom/star/cosmo/base/task/TaskPriority;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        String path = (String) p0;
        TaskPriority priority = (TaskPriority) p1;
        Function1 onFinished = (Function1) p2;
        // Only the priority is checked up front; a null path gets past here and fails at the later
        // checkNotNull, after the log.
        Intrinsics.checkNotNullParameter(priority, "p1");
        MainRoomFragment mainRoomFragment = (MainRoomFragment) this.receiver;
        int requestCode = MainRoomFragment.REQUEST_CODE;
        mainRoomFragment.getClass();
        RoomConfig.holder.getSession();
        // This gate comes before any binding access, so with effects off nothing is queued and
        // onFinished is not called here.
        if (!RoomConfig.isGiftEnabled()) {
            com.blankj.utilcode.util.LogUtils.d("礼物特效关闭");
            return Unit.INSTANCE;
        }
        com.blankj.utilcode.util.LogUtils.d(path, priority, "gift_task");
        Intrinsics.checkNotNull(path);
        ViewBinding binding = mainRoomFragment.mBinding;
        Intrinsics.checkNotNull(binding);
        RoomGuestBinding guestBinding = (RoomGuestBinding) binding;
        ViewBinding binding2 = mainRoomFragment.mBinding;
        Intrinsics.checkNotNull(binding2);
        AnimView animView = ((RoomGuestBinding) binding2).animView;
        SVGAImageView svgaView = guestBinding.svgaView;
        AnimTask task = new SvgaAnimTask(path, svgaView, animView, onFinished);
        // The priority is set before the task is queued, so the queue already sees it when the
        // task is added.
        task.priority = priority;
        mainRoomFragment.svgaTaskQueue.add(task);
        return Unit.INSTANCE;
    }
}
