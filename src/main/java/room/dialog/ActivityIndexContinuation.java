/*
 * Holds the suspended state of MakeWishDialog.activityIndex between resumptions. The step number
 * lives in label and a dialog reference in spilledDialog. invokeSuspend stores the resumed value
 * in result and re-enters that same static method with this object.
 */
package room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.MakeWishDialog", f = "MakeWishDialog.kt", l = {108, 109}, m = "activityIndex")
public final class ActivityIndexContinuation extends ContinuationImpl {
    public MakeWishDialog spilledDialog;

    public Object result;

    public int label;

    public final MakeWishDialog dialog;

    public ActivityIndexContinuation(MakeWishDialog makeWishDialog, Continuation<? super ActivityIndexContinuation> continuation) {
        super((Continuation) continuation);
        this.dialog = makeWishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the step number in the low bits survives while the frame is
        // marked as resumed.
        this.label |= Integer.MIN_VALUE;
        return MakeWishDialog.activityIndex(this.dialog, this);
    }
}
