/*
 * Applies a finished activity-index request to a CapsuleToysDialog, as a two-argument suspend
 * lambda that never suspends. create builds a fresh instance around the same response and dialog,
 * and invoke chains create with invokeSuspend so the caller's coroutine drives it. A code-200
 * response fills the three rate labels from the first rule and stores the draw count on the
 * dialog. Any other response shows its message as a toast.
 */
package room.dialog;

import top.hbsfes.tali.databinding.RoomDialogCapsuleToysBinding;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.ActivityIndex;
import toast.ToastHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$activityIndex$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class CapsuleActivityIndexUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The response being applied; it may be null, which takes the toast branch with a null
    // message.
    public final BaseResponse<ActivityIndex> $this_successOrElse;
    // Dialog whose binding and drawCount this lambda writes.
    public final CapsuleToysDialog dialog;

    public CapsuleActivityIndexUpdate(BaseResponse<ActivityIndex> baseResponse, CapsuleToysDialog capsuleToysDialog,
                               kotlin.coroutines.Continuation<? super CapsuleActivityIndexUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$this_successOrElse = baseResponse;
        this.dialog = capsuleToysDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CapsuleActivityIndexUpdate(this.$this_successOrElse, this.dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CapsuleActivityIndexUpdate) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no view is touched in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse<ActivityIndex> baseResponse = this.$this_successOrElse;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            ActivityIndex activityIndex = (ActivityIndex) baseResponse.getData();
            // A successful response with no data ends here, returning null rather than Unit and
            // leaving the labels and drawCount unchanged.
            if (activityIndex == null) {
                return null;
            }
            CapsuleToysDialog capsuleToysDialog = this.dialog;
            if (!activityIndex.getRule_list().isEmpty()) {
                RoomDialogCapsuleToysBinding roomDialogCapsuleToysBinding = capsuleToysDialog.binding;
                // binding is set when the dialog's view is created; reaching here before that
                // throws UninitializedPropertyAccessException naming the property.
                if (roomDialogCapsuleToysBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All three rates come from the first rule; with no rule they stay as they are.
                // Example: point 2 shows "x2", "x20" and "x200".
                roomDialogCapsuleToysBinding.tvRate1.setText("x" + ((ActivityIndex.Rule) activityIndex.getRule_list().get(0)).getPoint());
                RoomDialogCapsuleToysBinding roomDialogCapsuleToysBinding2 = capsuleToysDialog.binding;
                if (roomDialogCapsuleToysBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StringBuilder append = new StringBuilder().append('x');
                append.append(((ActivityIndex.Rule) activityIndex.getRule_list().get(0)).getPoint() * 10);
                roomDialogCapsuleToysBinding2.tvRate10.setText(append.toString());
                RoomDialogCapsuleToysBinding roomDialogCapsuleToysBinding3 = capsuleToysDialog.binding;
                if (roomDialogCapsuleToysBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StringBuilder append2 = new StringBuilder().append('x');
                append2.append(((ActivityIndex.Rule) activityIndex.getRule_list().get(0)).getPoint() * 100);
                roomDialogCapsuleToysBinding3.tvRate100.setText(append2.toString());
            }
            ActivityIndex activityIndex2 = (ActivityIndex) baseResponse.getData();
            // drawCount is set even when rule_list is empty, so the count still updates while the
            // rate labels keep their earlier text. The data is read again here, and a null read
            // falls back to a count of 0.
            capsuleToysDialog.drawCount = activityIndex2 != null ? activityIndex2.getLink_activity() : 0;
        } else {
            // Covers both a null response and any code other than 200; ToastHelper receives a null
            // message when the response itself is null.
            ToastHelper.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
