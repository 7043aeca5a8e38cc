// Stand-in for com.tencent.mm.opensdk.constants.ConstantsAPI (the WeChat Open SDK, not served
// here): the kinds of request and response.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
