/*
 * Carries the suspended state of WishDialog.getUserIsHideActivityRank. The step number is in
 * label, the dialog reference in spilledDialog and the latest resume value in result.
 * invokeSuspend re-enters that static method with this object.
 */
package room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog", f = "WishDialog.kt", l = {365, 366}, m = "getUserIsHideActivityRank")
public final class WishHideRankContinuation extends ContinuationImpl {
    public WishDialog spilledDialog;

    public Object result;

    public int label;

    public final WishDialog dialog;

    public WishHideRankContinuation(WishDialog wishDialog, Continuation<? super WishHideRankContinuation> continuation) {
        super((Continuation) continuation);
        this.dialog = wishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the step number in the low bits is kept while the frame is
        // marked as resumed.
        this.label |= Integer.MIN_VALUE;
        return WishDialog.getUserIsHideActivityRank(this.dialog, this);
    }
}
