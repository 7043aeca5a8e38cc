/*
 * Receives the intent WeChat sends back after a payment, at first start or when already running.
 * It passes the intent to the WeChat SDK to decode, routes the resulting response to
 * WechatPayTools, and closes itself right away.
 */
package top.hbsfes.tali.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.star.cosmo.wallet.rxpay.wechat.pay.WechatPayTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The activity WeChat starts with the answer to a payment; hands it to WechatPayTools and closes. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() in step with the one being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
        // Finishing after handing the intent on keeps this entry screen from staying on the back
        // stack.
        finish();
    }

    /**
     * Requests from WeChat are not acted on; only responses are passed on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatPayTools.onResp(resp);
    }
}
