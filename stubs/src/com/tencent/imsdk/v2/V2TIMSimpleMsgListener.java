// Stand-in for com.tencent.imsdk.v2.V2TIMSimpleMsgListener (Tencent's IM SDK, not served here):
// told of incoming text messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMUserInfo sender, String text) {
    }
}
