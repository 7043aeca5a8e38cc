package room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GameConfigBean;
import toast.ToastHelper;

/**
 * Coroutine body that applies the hide-rank setting from a game config response to the singing
 * dialog.
 */
@em.e_2(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog$getUserIsHideActivityRank$2", f = "GameSingingDialog.kt", l = {}, m = "invokeSuspend")
public final class GameHideRankUpdate extends em.i_2 implements lm.p_2 {
    public final BaseResponse<GameConfigBean> $this_successOrElse;
    public final GameSingingDialog dialog;

    public GameHideRankUpdate(BaseResponse<GameConfigBean> baseResponse, GameSingingDialog gameSingingDialog,
                       cm.d_2<? super GameHideRankUpdate> continuation) {
        super(2, (cm.d_2) continuation);
        this.$this_successOrElse = baseResponse;
        this.dialog = gameSingingDialog;
    }

    @Override
    public final cm.d_2<yl.n_2> create(Object obj, cm.d_2<?> continuation) {
        return (cm.d_2<yl.n_2>) (cm.d_2) new GameHideRankUpdate(this.$this_successOrElse, this.dialog, (cm.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameHideRankUpdate) (Object) create((vm.z_2) obj, (cm.d_2) obj2)).invokeSuspend(yl.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dm.a_2 coroutineSingletons = dm.a_2.COROUTINE_SUSPENDED;
        mc.c_2.k(obj);
        BaseResponse<GameConfigBean> baseResponse = this.$this_successOrElse;
        // Success means a non-null response with code 200; anything else shows the server message
        // as a toast.
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean gameConfigBean = (GameConfigBean) baseResponse.getData();
            // A success without data returns null and leaves the rank switch untouched.
            if (gameConfigBean == null) {
                return null;
            }
            GameSingingDialog gameSingingDialog = this.dialog;
            GameSingingDialog.updateRankSwitch(gameSingingDialog, gameConfigBean.is_hide());
        } else {
            ToastHelper.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return yl.n_2.a;
    }
}
