// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPIEventHandler (the WeChat Open SDK, not served
// here): receives WeChat's requests and answers in the app's wxapi entry activities.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
