/*
 * Bridges a raffle request into a coroutine: on success the whole response completes the
 * CompletableDeferred, so a caller suspended on it resumes. Failure handling is left to the base
 * class.
 */
package app.decoration.ui;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.mine.bean.RaffleBean;

import kotlin.jvm.internal.Intrinsics;

public final class RaffleRequestCallback extends LiveRequestCallback<RaffleBean> {
    public final kotlinx.coroutines.CompletableDeferred responseTarget;

    public RaffleRequestCallback(kotlinx.coroutines.CompletableDeferred target, FragmentActivity activity) {
        super(activity);
        this.responseTarget = target;
        // This check runs after the base constructor has already received the activity.
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    }

    public final void onSuccessful(BaseResponse<RaffleBean> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        this.responseTarget.complete(baseResponse);
    }
}
