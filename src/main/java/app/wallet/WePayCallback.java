/*
 * Handles the server reply to an H5 payment request. Every outcome hides the loading dialog. A
 * reply with data opens its h5_url through a VIEW intent; otherwise a toast shows the server
 * message or a fixed failure text.
 */
package app.wallet;

import android.content.Intent;
import android.net.Uri;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.wallet.bean.WePay;
import com.star.cosmo.wallet.ui.WalletActivityV2;

import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class WePayCallback extends LiveRequestCallback<WePay> {
    public final WalletActivityV2 activity;

    public WePayCallback(WalletActivityV2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override // com.star.cosmo.common.ktx.LiveRequestCallback
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        ToastHelper.show("服务异常");
    }

    @Override // com.star.cosmo.common.ktx.LiveRequestCallback
    public final void onSuccessful(BaseResponse<WePay> response) {
        WalletActivityV2 walletActivityV2 = this.activity;
        boolean msgEmpty = false;
        LoadingViewKt.toggleVisibility(walletActivityV2.getLoadingDialog(), false);
        // Non-null data is the only success test here; its h5_url becomes the data of the VIEW
        // intent.
        if (response.getData() != null) {
            // The H5 payment page is opened in an external browser
            Intent intent = new Intent("android.intent.action.VIEW");
            WePay data = response.getData();
            Intrinsics.checkNotNull(data);
            intent.setData(Uri.parse(data.getH5_url()));
            walletActivityV2.startActivity(intent);
            return;
        }
        CharSequence msg = response.getMsg();
        // An empty message counts the same as a null one, so the fixed recharge-failed text is
        // shown instead.
        if (msg == null || msg.length() == 0) {
            msgEmpty = true;
        }
        ToastHelper.show(msgEmpty ? "充值失败" : response.getMsg());
    }
}
