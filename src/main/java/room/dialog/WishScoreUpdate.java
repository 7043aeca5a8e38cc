/*
 * Applies a finished point request to a WishDialog's point label, as a two-argument suspend lambda
 * that never suspends. create wraps the same response and dialog in a new instance, and invoke
 * runs it. Code 200 writes the returned point, and code 46001 writes "0" without a toast. Every
 * other outcome, a null response included, shows the response message as a toast.
 */
package room.dialog;

import android.widget.TextView;

import databinding.RoomDialogGameBoxBinding;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;
import toast.ToastHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog$getScore$2", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class WishScoreUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseResponse<GamePoint> $this_successOrExceptionCode;
    public final WishDialog dialog;

    public WishScoreUpdate(BaseResponse<GamePoint> baseResponse, WishDialog wishDialog, kotlin.coroutines.Continuation<? super WishScoreUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$this_successOrExceptionCode = baseResponse;
        this.dialog = wishDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WishScoreUpdate(this.$this_successOrExceptionCode, this.dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WishScoreUpdate) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean success;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before the label is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<GamePoint> baseResponse = this.$this_successOrExceptionCode;
        boolean showZero = false;
        // A null response counts as a failure, and its code is never read.
        if (baseResponse == null || baseResponse.getCode() != 200) {
            success = false;
        } else {
            success = true;
        }
        WishDialog wishDialog = this.dialog;
        if (success) {
            RoomDialogGameBoxBinding binding = wishDialog.binding;
            if (binding != null) {
                TextView textView = binding.tvPoint;
                GamePoint gamePoint = (GamePoint) baseResponse.getData();
                Integer point = null;
                if (gamePoint != null) {
                    // A missing data object leaves point null.
                    point = gamePoint.getPoint();
                }
                // String.valueOf receives an Integer here, so a null point appears as the text
                // "null"; a point of 12 appears as "12".
                textView.setText(String.valueOf(point));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Code 46001 is handled apart from other failures: the label is set to "0" and no
            // message is shown.
            if (baseResponse != null && baseResponse.getCode() == 46001) {
                showZero = true;
            }
            if (showZero) {
                RoomDialogGameBoxBinding binding = wishDialog.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvPoint.setText("0");
            } else {
                // With a null response, ToastHelper receives a null message.
                ToastHelper.show(baseResponse != null ? baseResponse.getMsg() : null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
