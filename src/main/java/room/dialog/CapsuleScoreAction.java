/*
 * Writes a fetched point total into the capsule dialog's score view as a coroutine body. Code 200
 * shows the point value and code 46001 shows "0". Any other response, null included, shows the
 * server message as an error toast. It reads the dialog's binding directly, so the dialog's view
 * must already be inflated when this runs.
 */
package room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;

import top.hbsfes.tali.databinding.RoomDialogCapsuleToysBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastHelper;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$getScore$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class CapsuleScoreAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResponse<GamePoint> response;

    public final CapsuleToysDialog dialog;

    public CapsuleScoreAction(BaseResponse<GamePoint> baseResponse, CapsuleToysDialog capsuleToysDialog, Continuation<? super CapsuleScoreAction> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.dialog = capsuleToysDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CapsuleScoreAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CapsuleScoreAction(this.response, this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<GamePoint> baseResponse = this.response;
        // Code 200 is handled in the else branch below; every other outcome, including a null
        // response, is sorted here first.
        if (baseResponse == null || baseResponse.getCode() != 200) {
            // Matches only a non-null response whose code is 46001; a null response falls through
            // to the toast branch.
            if ((baseResponse == null || baseResponse.getCode() != 46001) ? false : true) {
                RoomDialogCapsuleToysBinding roomDialogCapsuleBinding = this.dialog.binding;
                if (roomDialogCapsuleBinding == null) {
                    // Throws UninitializedPropertyAccessException when the dialog's binding was
                    // never set, so the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                roomDialogCapsuleBinding.scoreView.setText("0");
            } else {
                ToastHelper.showError(baseResponse != null ? baseResponse.getMsg() : null);
            }
        } else {
            RoomDialogCapsuleToysBinding roomDialogCapsuleBinding2 = this.dialog.binding;
            if (roomDialogCapsuleBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GamePoint data = baseResponse.getData();
            // The point is boxed so that missing data turns into text through String.valueOf. For
            // example, a point of 120 shows "120", while a 200 response without data shows "null".
            roomDialogCapsuleBinding2.scoreView.setText(String.valueOf(data != null ? new Integer(data.getPoint()) : null));
        }
        return Unit.INSTANCE;
    }
}
