/*
 * Handles the server reply to an Alipay recharge request. Every outcome hides the loading dialog.
 * A reply with no order string shows a toast; otherwise AlipayPaymentJob is started with that
 * string.
 */
package app.wallet;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.wallet.ui.WalletActivityV2;
import app.common.async.BaseViewModelActivity;

import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class RechargeCallback extends LiveRequestCallback<String> {
    public final BaseViewModelActivity activity;

    public RechargeCallback(BaseViewModelActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override // com.star.cosmo.common.ktx.LiveRequestCallback
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        // The loading dialog is hidden after the base failure handling; no toast is shown here.
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
    }

    @Override // com.star.cosmo.common.ktx.LiveRequestCallback
    public final void onSuccessful(BaseResponse<String> response) {
        BaseViewModelActivity walletActivityV2 = this.activity;
        LoadingViewKt.toggleVisibility(walletActivityV2.getLoadingDialog(), false);
        CharSequence data = response.getData();
        // An empty string counts as no data; the server message is shown if it has text, else the
        // fixed recharge-failed text.
        if (data == null || data.length() == 0) {
            CharSequence msg = response.getMsg();
            ToastHelper.show(msg == null || msg.length() == 0 ? "充值失败" : response.getMsg());
            return;
        }
        String str = response.getData();
        Intrinsics.checkNotNull(str);
        // Launched on GlobalScope with an empty context, so it runs on the default background
        // dispatcher, which keeps the blocking payV2 call off the main thread.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AlipayPaymentJob(walletActivityV2, str, null));
    }
}
