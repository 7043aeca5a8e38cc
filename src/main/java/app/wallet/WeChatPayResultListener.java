/*
 * Turns a payment result into feedback on the second wallet screen. Success shows a toast and asks
 * the screen to load its balance again; failure only shows a toast and drops the error code and
 * text.
 */
package app.wallet;

import com.star.cosmo.wallet.rxpay.wechat.pay.WechatPayTools;
import com.star.cosmo.wallet.ui.WalletActivityV2;

import toast.ToastHelper;

/** The WeChat Pay outcome on the wallet: as PayResultRunnable2 for Alipay, the balance reloads once paid. */
public final class WeChatPayResultListener implements WechatPayTools.OnWechatPayListener {
    public final WalletActivityV2 activity;

    public WeChatPayResultListener(WalletActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        ToastHelper.INSTANCE.show("支付成功");
        activity.loadBalance();
    }

    @Override
    public void onPayError(int errCode, String errStr) {
        ToastHelper.INSTANCE.show("支付失败");
    }
}
