/*
 * Continuation object for CapsuleToysDialog.getScore. It keeps the dialog it runs for, a label and
 * the last resumed value, and resuming it re-enters getScore.
 */
package room.dialog;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog", f = "CapsuleToysDialog.kt", l = {324, 325}, m = "getScore")
public final class CapsuleScoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CapsuleToysDialog L$0;
    public int label;
    public final CapsuleToysDialog owner;
    public Object result;

    public CapsuleScoreContinuation(CapsuleToysDialog capsuleToysDialog, kotlin.coroutines.Continuation<? super CapsuleScoreContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = capsuleToysDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the top bit of label, then re-enters getScore with this
        // same object and hands back its return value.
        this.label |= 0x80000000;
        return CapsuleToysDialog.getScore(this.owner, this);
    }
}
