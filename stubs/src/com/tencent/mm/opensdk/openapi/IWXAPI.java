// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (the WeChat Open SDK, not served here): the
// app's line to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    /** Sends a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent an entry activity was started with; false if none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
