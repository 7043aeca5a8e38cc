/*
 * Carries the suspended state of CapsuleToysDialog.getUserIsHideActivityRank. label holds the step
 * number, spilledDialog the dialog reference and result the latest resume value. invokeSuspend
 * re-enters that static method with this same object.
 */
package room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog", f = "CapsuleToysDialog.kt", l = {341, 342}, m = "getUserIsHideActivityRank")
public final class CapsuleHideRankContinuation extends ContinuationImpl {
    public CapsuleToysDialog spilledDialog;

    public Object result;

    public int label;

    public final CapsuleToysDialog dialog;

    public CapsuleHideRankContinuation(CapsuleToysDialog capsuleToysDialog, Continuation<? super CapsuleHideRankContinuation> continuation) {
        super((Continuation) continuation);
        this.dialog = capsuleToysDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the step number in the low bits is kept while the frame is
        // flagged as resumed.
        this.label |= Integer.MIN_VALUE;
        return CapsuleToysDialog.getUserIsHideActivityRank(this.dialog, this);
    }
}
