/*
 * Applies a fetched rank-visibility setting to a CapsuleToysDialog as a coroutine body. A response
 * with code 200 and data present has its is_hide passed to CapsuleToysDialog.applyRankSwitchIcon.
 * Any other response, including null, shows the server message as an error toast. The response and
 * dialog are captured at construction, and invoke/create build a fresh copy per launch so each run
 * has its own continuation.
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

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$getUserIsHideActivityRank$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class CapsuleHideRankAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResponse<GameConfigBean> response;

    public final CapsuleToysDialog dialog;

    public CapsuleHideRankAction(BaseResponse<GameConfigBean> baseResponse, CapsuleToysDialog capsuleToysDialog, Continuation<? super CapsuleHideRankAction> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.dialog = capsuleToysDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body at once, with
        // Unit as the first resume value.
        return ((CapsuleHideRankAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CapsuleHideRankAction(this.response, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, instead of running the body.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> baseResponse = this.response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean data = baseResponse.getData();
            // A 200 response without data returns null rather than Unit and leaves the icon
            // unchanged.
            if (data == null) {
                return null;
            }
            CapsuleToysDialog.applyRankSwitchIcon(this.dialog, data.is_hide());
        } else {
            // A null response passes a null message to showError.
            ToastHelper.showError(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
