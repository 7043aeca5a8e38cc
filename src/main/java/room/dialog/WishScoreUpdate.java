package room.dialog;

import android.widget.TextView;

import binding.RoomDialogGameBoxBinding;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;
import toast.ToastHelper;

/**
 * Coroutine body that shows the wish score, treating code 46001 as a score of zero.
 */
@em.e_2(c = "com.star.cosmo.room.ui.dialog.WishDialog$getScore$2", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class WishScoreUpdate extends em.i_2 implements lm.p_2 {
    public final BaseResponse<GamePoint> $this_successOrExceptionCode;
    public final WishDialog dialog;

    public WishScoreUpdate(BaseResponse<GamePoint> baseResponse, WishDialog wishDialog, cm.d_2<? super WishScoreUpdate> continuation) {
        super(2, (cm.d_2) continuation);
        this.$this_successOrExceptionCode = baseResponse;
        this.dialog = wishDialog;
    }

    @Override
    public final cm.d_2<yl.n_2> create(Object obj, cm.d_2<?> continuation) {
        return (cm.d_2<yl.n_2>) (cm.d_2) new WishScoreUpdate(this.$this_successOrExceptionCode, this.dialog, (cm.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WishScoreUpdate) (Object) create((vm.z_2) obj, (cm.d_2) obj2)).invokeSuspend(yl.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean success;
        dm.a_2 coroutineSingletons = dm.a_2.COROUTINE_SUSPENDED;
        mc.c_2.k(obj);
        BaseResponse<GamePoint> baseResponse = this.$this_successOrExceptionCode;
        boolean showZero = false;
        // A null response counts as failure.
        if (baseResponse == null || baseResponse.getCode() != 200) {
            success = false;
        } else {
            success = true;
        }
        WishDialog wishDialog = this.dialog;
        if (success) {
            RoomDialogGameBoxBinding binding = wishDialog.binding;
            if (binding != null) {
                TextView textView = binding.tvPoint;
                GamePoint gamePoint = (GamePoint) baseResponse.getData();
                Integer point = null;
                if (gamePoint != null) {
                    point = gamePoint.getPoint();
                }
                // A success without data shows the text "null", because String.valueOf receives a
                // null Integer.
                textView.setText(String.valueOf(point));
            } else {
                mm.l_2.m("binding");
                throw null;
            }
        } else {
            // Code 46001 shows "0" and no toast; every other failure shows the server message, or
            // null when there is no response.
            if (baseResponse != null && baseResponse.getCode() == 46001) {
                showZero = true;
            }
            if (showZero) {
                RoomDialogGameBoxBinding binding = wishDialog.binding;
                if (binding == null) {
                    mm.l_2.m("binding");
                    throw null;
                }
                binding.tvPoint.setText("0");
            } else {
                ToastHelper.show(baseResponse != null ? baseResponse.getMsg() : null);
            }
        }
        return yl.n_2.a;
    }
}
