/*
 * Handles the server reply to a WeChat Pay order request. Every outcome hides the loading dialog,
 * and a failure or a reply without data shows a toast. A reply with data goes to WechatPayTools to
 * open WeChat Pay, and its result is delivered to WeChatPayResultListener.
 */
package app.wallet;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.wallet.bean.WeChatPayData;
import com.star.cosmo.wallet.rxpay.wechat.pay.WechatPayTools;
import com.star.cosmo.wallet.ui.WalletActivityV2;

import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class WeChatPayCallback extends LiveRequestCallback<WeChatPayData> {
    public final WalletActivityV2 activity;

    public WeChatPayCallback(WalletActivityV2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override // com.star.cosmo.common.ktx.LiveRequestCallback
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        // Fixed service-error text, shown after the base failure handling.
        ToastHelper.show("服务异常");
    }

    @Override // com.star.cosmo.common.ktx.LiveRequestCallback
    public final void onSuccessful(BaseResponse<WeChatPayData> response) {
        WalletActivityV2 walletActivityV2 = this.activity;
        boolean msgEmpty = false;
        LoadingViewKt.toggleVisibility(walletActivityV2.getLoadingDialog(), false);
        // Only a null data object counts as failure; the server message is shown if it has text,
        // else the fixed recharge-failed text.
        if (response.getData() == null) {
            CharSequence msg = response.getMsg();
            if (msg == null || msg.length() == 0) {
                msgEmpty = true;
            }
            ToastHelper.show(msgEmpty ? "充值失败" : response.getMsg());
            return;
        }
        WeChatPayData data = response.getData();
        Intrinsics.checkNotNull(data);
        WeChatPayData weChatPayData = data;
        // Only the app id gets a fallback; the other fields are passed as received.
        String appId = weChatPayData.getAppId();
        // Falls back to the app's own WeChat app id when the server sends none
        WechatPayTools.wechatPayApp(walletActivityV2, appId == null ? "YOUR_WECHAT_APP_ID" : appId, weChatPayData.getMchId(), weChatPayData.getTimestamp(), weChatPayData.getPaySign(), weChatPayData.getPrepayId(), weChatPayData.getNonceStr(), new WeChatPayResultListener(walletActivityV2));
    }
}
