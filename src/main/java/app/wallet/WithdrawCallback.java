/*
 * Handles the answer of a withdrawal request on the wallet screen, and every path hides the
 * activity's loading dialog. A delivered response counts as done only with code 200, which shows a
 * toast and reloads the balance; any other code shows the response's msg.
 */
package app.wallet;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.wallet.ui.WalletActivity;

import toast.ToastHelper;

/** The answer of a withdrawal: the loading dialog closes, the answer is shown and the balance reloads. */
public final class WithdrawCallback extends LiveRequestCallback<String> {
    public final WalletActivity activity;

    public WithdrawCallback(WalletActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The inherited failure handling runs before the dialog is hidden.
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
    }

    @Override
    public final void onSuccessful(BaseResponse<String> response) {
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        if (response.getCode() == 200) {
            ToastHelper.show("提现成功");
            activity.loadBalance();
        } else {
            ToastHelper.show(response.getMsg());
        }
    }
}
