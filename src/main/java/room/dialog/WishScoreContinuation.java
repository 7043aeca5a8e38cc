/*
 * Continuation object for WishDialog.getScore. It keeps the dialog it runs for, a label, a saved
 * dialog and the last resumed value, and resuming it re-enters getScore.
 */
package room.dialog;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.star.cosmo.room.ui.dialog.WishDialog", f = "WishDialog.kt", l = {348, 349}, m = "getScore")
public final class WishScoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WishDialog L$0;
    public int label;
    public final WishDialog owner;
    public Object result;

    public WishScoreContinuation(WishDialog wishDialog, kotlin.coroutines.Continuation<? super WishScoreContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = wishDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of label before re-entering getScore with
        // this object.
        this.label |= 0x80000000;
        return WishDialog.getScore(this.owner, this);
    }
}
