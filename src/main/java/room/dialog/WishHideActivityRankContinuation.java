/*
 * Holds the suspended state of WishDialog.hideActivityRank. label keeps the step number,
 * spilledDialog the dialog reference and result the value from the latest resume. invokeSuspend
 * calls that static method again with this same object.
 */
package room.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog", f = "WishDialog.kt", l = {141, 142}, m = "hideActivityRank")
public final class WishHideActivityRankContinuation extends ContinuationImpl {
    public WishDialog spilledDialog;

    public Object result;

    public int label;

    public final WishDialog dialog;

    public WishHideActivityRankContinuation(WishDialog wishDialog, Continuation<? super WishHideActivityRankContinuation> continuation) {
        super((Continuation) continuation);
        this.dialog = wishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the step number in the low bits and marks the frame as
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return WishDialog.hideActivityRank(this.dialog, this);
    }
}
