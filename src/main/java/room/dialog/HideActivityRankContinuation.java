package room.dialog;

/**
 * State machine for GameSingingDialog.hideActivityRank; result and label carry its state across
 * the two suspension points.
 */
@em.e_2(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog", f = "GameSingingDialog.kt", l = {559, 560}, m = "hideActivityRank")
public final class HideActivityRankContinuation extends em.c_2 {
    public GameSingingDialog L$0;
    public int label;
    public final GameSingingDialog owner;
    public Object result;

    public HideActivityRankContinuation(GameSingingDialog gameSingingDialog, cm.d_2<? super HideActivityRankContinuation> continuation) {
        super((cm.d_2) continuation);
        this.owner = gameSingingDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks a resume, so hideActivityRank reuses this object and does not
        // allocate another one.
        this.label |= 0x80000000;
        return GameSingingDialog.hideActivityRank(this.owner, this);
    }
}
