/*
 * Continuation object for GameSingingDialog.hideActivityRank. It keeps the dialog it runs for
 * (owner), a label, a saved dialog and the last resumed value, and resuming it re-enters
 * hideActivityRank.
 */
package room.dialog;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog", f = "GameSingingDialog.kt", l = {559, 560}, m = "hideActivityRank")
public final class HideActivityRankContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GameSingingDialog L$0;
    public int label;
    public final GameSingingDialog owner;
    public Object result;

    public HideActivityRankContinuation(GameSingingDialog gameSingingDialog, kotlin.coroutines.Continuation<? super HideActivityRankContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = gameSingingDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of label before re-entering
        // hideActivityRank with this object.
        this.label |= 0x80000000;
        return GameSingingDialog.hideActivityRank(this.owner, this);
    }
}
