// Stand-in for com.tencent.qcloud.tuicore.TUILogin (Tencent's TUICore, not served here): the IM
// login state, as kept by the IM stand-in (V2TIMManager).
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMManager;

public final class TUILogin {
    private TUILogin() {
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getUserId() {
        return getLoginUser();
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }
}
