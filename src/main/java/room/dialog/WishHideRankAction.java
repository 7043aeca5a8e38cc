/*
 * Applies a fetched rank-visibility setting to a WishDialog as a coroutine body. With code 200 and
 * data present, is_hide is handed to WishDialog.updateRankSwitch. Any other response, null
 * included, shows the server message as an error toast. Both inputs are captured at construction,
 * and invoke/create make a new instance per launch so every run has its own continuation.
 */
package room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GameConfigBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastHelper;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog$getUserIsHideActivityRank$2", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class WishHideRankAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResponse<GameConfigBean> response;

    public final WishDialog dialog;

    public WishHideRankAction(BaseResponse<GameConfigBean> baseResponse, WishDialog wishDialog, Continuation<? super WishHideRankAction> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.dialog = wishDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a copy bound to the given continuation and runs its body at once, passing Unit as
        // the first resume value.
        return ((WishHideRankAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WishHideRankAction(this.response, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is thrown here and the body does not
        // run.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> baseResponse = this.response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean data = baseResponse.getData();
            if (data == null) {
                // A 200 response without data returns null rather than Unit, leaving the switch
                // unchanged.
                return null;
            }
            WishDialog.updateRankSwitch(this.dialog, data.is_hide());
        } else {
            // A null response results in showError being called with a null message.
            ToastHelper.showError(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
