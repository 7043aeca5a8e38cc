// Stand-in for com.tencent.imsdk.v2.V2TIMUserInfo (Tencent's IM SDK, not served here): an IM
// user's profile.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
