package com.star.cosmo.common.event;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

/**
 * A message of the room for its screens (EventBus): its text, type (1 system notice, 9 an avatar
 * change of a seated user...), sender and the url it carries.
 */
public final class RoomMsgEvent {
    private final String msg;
    private final int type;
    private final TRTCVoiceRoomDef.UserInfo userInfo;
    private final String url;

    public RoomMsgEvent(String msg, int type, TRTCVoiceRoomDef.UserInfo userInfo, String url) {
        this.msg = msg;
        this.type = type;
        this.userInfo = userInfo;
        this.url = url;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public TRTCVoiceRoomDef.UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUrl() {
        return url;
    }
}
