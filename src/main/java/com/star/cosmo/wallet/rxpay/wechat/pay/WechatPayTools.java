/*
 * wechatPayApp fills a PayReq from the server's prepay fields, stores the listener in the static
 * pending slot, then sends the request. onResp later takes and clears that slot under the same
 * class lock and reports success or the error code. Storing before sending has the listener in
 * place before WeChat can answer, and clearing on take lets each listener hear at most one answer.
 * A second payment started before the first answers replaces the first listener.
 */
package com.star.cosmo.wallet.rxpay.wechat.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app pay: sends the prepaid order the server made to WeChat through the Open SDK and hands
 * WeChat's answer (which reaches the app's wxapi.WXPayEntryActivity) to the waiting listener.
 */
public final class WechatPayTools {
    /** The listener of the payment under way; WeChat answers one payment at a time. */
    private static OnWechatPayListener pending;

    private WechatPayTools() {
    }

    /** The outcome of a WeChat payment. */
    public interface OnWechatPayListener {
        void onPaySuccess();

        /** errCode: -1 failed, -2 cancelled by the user, or the SDK's other codes. */
        void onPayError(int errCode, String errStr);
    }

    public static void wechatPayApp(Activity activity, String appId, String mchId, String timestamp, String paySign,
                                    String prepayId, String nonceStr, OnWechatPayListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = paySign;
        synchronized (WechatPayTools.class) {
            pending = listener;
        }
        // When the request cannot be sent, the slot is emptied before the listener hears ERR_COMM,
        // so a later onResp cannot report this payment a second time.
        if (!api.sendReq(req)) {
            synchronized (WechatPayTools.class) {
                pending = null;
            }
            if (listener != null) {
                listener.onPayError(BaseResp.ErrCode.ERR_COMM, "微信支付调起失败");
            }
        }
    }

    /** WeChat's answer to the payment, from WXPayEntryActivity. */
    public static void onResp(BaseResp resp) {
        OnWechatPayListener listener;
        synchronized (WechatPayTools.class) {
            listener = pending;
            pending = null;
        }
        // An answer with no waiting listener is dropped.
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onPaySuccess();
        } else {
            listener.onPayError(resp.errCode, resp.errStr);
        }
    }
}
