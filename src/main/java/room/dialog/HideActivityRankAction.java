/*
 * Applies a fetched rank-visibility setting to a GameSingingDialog as a coroutine body. On code
 * 200 with data present, is_hide goes to GameSingingDialog.updateRankSwitch. Any other response,
 * including null, shows the server message as an error toast. The response and dialog are captured
 * at construction, and invoke/create produce a new instance per launch so each run owns its
 * continuation.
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

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog$hideActivityRank$2", f = "GameSingingDialog.kt", l = {}, m = "invokeSuspend")
public final class HideActivityRankAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResponse<GameConfigBean> response;

    public final GameSingingDialog dialog;

    public HideActivityRankAction(BaseResponse<GameConfigBean> baseResponse, GameSingingDialog gameSingingDialog, Continuation<? super HideActivityRankAction> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.dialog = gameSingingDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance tied to the supplied continuation and runs it straight away,
        // with Unit as the initial resume value.
        return ((HideActivityRankAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideActivityRankAction(this.response, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is thrown here instead of running the body.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> baseResponse = this.response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean data = baseResponse.getData();
            if (data == null) {
                // A successful response with no data returns null instead of Unit, and the rank
                // switch is not touched.
                return null;
            }
            GameSingingDialog.updateRankSwitch(this.dialog, data.is_hide());
        } else {
            // When the response itself is null, showError receives a null message.
            ToastHelper.showError(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return Unit.INSTANCE;
    }
}
