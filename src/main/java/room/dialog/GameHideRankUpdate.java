/*
 * Applies a finished game-config request to a GameSingingDialog, as a two-argument suspend lambda
 * that runs without suspending. create copies the captured response and dialog into a fresh
 * instance, and invoke runs that instance's invokeSuspend. A code-200 response with data passes
 * its is_hide flag to the dialog's rank switch. Any other response shows its message as a toast.
 */
package room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GameConfigBean;
import toast.ToastHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog$getUserIsHideActivityRank$2", f = "GameSingingDialog.kt", l = {}, m = "invokeSuspend")
public final class GameHideRankUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The response being applied; null is allowed and is treated like a failed code.
    public final BaseResponse<GameConfigBean> $this_successOrElse;
    public final GameSingingDialog dialog;

    public GameHideRankUpdate(BaseResponse<GameConfigBean> baseResponse, GameSingingDialog gameSingingDialog,
                       kotlin.coroutines.Continuation<? super GameHideRankUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$this_successOrElse = baseResponse;
        this.dialog = gameSingingDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GameHideRankUpdate(this.$this_successOrElse, this.dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameHideRankUpdate) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so neither the switch nor the toast is reached.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<GameConfigBean> baseResponse = this.$this_successOrElse;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean gameConfigBean = (GameConfigBean) baseResponse.getData();
            // Code 200 with no data returns null instead of Unit and leaves the rank switch as it
            // was.
            if (gameConfigBean == null) {
                return null;
            }
            GameSingingDialog gameSingingDialog = this.dialog;
            // The flag goes through the dialog's static helper, which receives the dialog as its
            // first argument.
            GameSingingDialog.updateRankSwitch(gameSingingDialog, gameConfigBean.is_hide());
        } else {
            // A null response also lands here and shows a null message.
            ToastHelper.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
