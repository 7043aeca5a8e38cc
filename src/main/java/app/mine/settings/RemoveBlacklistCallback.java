/*
 * Handles the result of removing the user at a given adapter position from the blacklist. Both
 * outcomes hide the loading dialog. A response with code 200 removes that row and shows the empty
 * state when blackUsers is empty. Any other code toasts the server message, and a failure toasts a
 * network error.
 */
package app.mine.settings;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.BlackListActivity;

import kotlin.jvm.internal.Intrinsics;

import binding.BlackListBinding;
import toast.ToastHelper;

public final class RemoveBlacklistCallback extends LiveRequestCallback<Empty> {
    public final BlackListActivity activity;
    public final int position;

    public RemoveBlacklistCallback(BlackListActivity blackListActivity, int position) {
        super(blackListActivity);
        this.activity = blackListActivity;
        // removeAt uses this position unchanged, so it must still point at the same row when the
        // response arrives.
        this.position = position;
    }

    public final void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The base callback's failure handling runs before the dialog is hidden and the toast is
        // shown.
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        ToastHelper.show("网络异常");
    }

    public final void onSuccessful(BaseResponse<Empty> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        BlackListActivity blackListActivity = this.activity;
        LoadingViewKt.toggleVisibility(blackListActivity.getLoadingDialog(), false);
        if (baseResponse.getCode() == 200) {
            blackListActivity.adapter.removeAt(this.position);
            // Checked only after removeAt, and the method returns the same way whether or not the
            // empty state is shown.
            if (blackListActivity.blackUsers.isEmpty()) {
                StateLayout stateLayout = ((BlackListBinding) blackListActivity.getBinding()).stateLayout;
                Intrinsics.checkNotNullExpressionValue(stateLayout, "mBinding.stateLayout");
                stateLayout.showEmpty(null);
                return;
            }
            return;
        }
        ToastHelper.show(baseResponse.getMsg());
    }
}
