// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (the WeChat Open SDK, not served here).
// There is no WeChat here. A request is answered as cancelled by the user (errCode -2), or with
// the answer a test set with setNextResp, the way WeChat answers: by starting the app's
// <package>.wxapi.WXEntryActivity (sign-in) or WXPayEntryActivity (payment), whose handleIntent
// hands the answer to its handler. sendReq is false when the request is invalid or the app has no
// such activity. Nothing is ever paid unless a test says so.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static BaseResp nextResp;
    /** Prepay ids of the orders paid here (errCode 0), as WeChat Pay's order query reports them. */
    private static final java.util.Set<String> paidPrepayIds = new java.util.HashSet<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * The checkSignature flag is ignored here; no WeChat signature is ever checked, because no
     * WeChat app takes part.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    /** For tests: the answer to the next request (once); null for the default (cancelled). */
    public static synchronized void setNextResp(BaseResp resp) {
        nextResp = resp;
    }

    /** WeChat Pay's order query: whether the order of this prepay id was paid here. */
    public static synchronized boolean isPaid(String prepayId) {
        return paidPrepayIds.contains(prepayId);
    }

    private static synchronized void paid(String prepayId) {
        paidPrepayIds.add(prepayId);
    }

    private static synchronized BaseResp takeNextResp() {
        BaseResp resp = nextResp;
        nextResp = null;
        return resp;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always false here, even though sendReq still answers. The real SDK reports whether
            // WeChat is actually installed on the device.
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // The real SDK hands the request to the installed WeChat app. Here no WeChat app or
            // registration is needed: the answer is built locally and goes straight to the app's
            // own entry activity.
            if (req == null || !req.checkArgs()) {
                return false;
            }
            boolean pay = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
            BaseResp resp = takeNextResp();
            if (resp == null) {
                resp = pay ? new PayResp() : new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            if (pay && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                paid(((PayReq) req).prepayId);
            }
            if (resp.transaction == null) {
                resp.transaction = req.transaction;
            }
            if (resp instanceof SendAuth.Resp && req instanceof SendAuth.Req && ((SendAuth.Resp) resp).state == null) {
                ((SendAuth.Resp) resp).state = ((SendAuth.Req) req).state;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(),
                    context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_command_type") || handler == null) {
                return false;
            }
            int type = extras.getInt("_wxapi_command_type");
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                resp = new SendAuth.Resp(extras);
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp(extras);
            } else {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
