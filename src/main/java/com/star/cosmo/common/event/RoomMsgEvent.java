/*
 * Carries one room message to the room's screens through its four final fields. The second
 * constructor takes the argument list of a Kotlin constructor with defaults. It keeps msg and type
 * as given, and keeps userInfo and url unless their default bit is set.
 */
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

    /**
     * The form of the Kotlin constructor with default arguments that the chat tabs call: the
     * parameters whose bit is set in mask take their defaults (null); the others of that
     * signature are not kept by this event.
     */
    public RoomMsgEvent(String msg, int type, TRTCVoiceRoomDef.UserInfo userInfo, String url, Object p4, Object p5,
            Object p6, Object p7, int p8, Object p9, boolean p10, int p11, int p12, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 4 is the third parameter and bit 8 the fourth, so mask 12 nulls both userInfo and
        // url, while mask 0 keeps both. The arguments p4 to p12 are dropped.
        this(msg, type, (mask & 4) != 0 ? null : userInfo, (mask & 8) != 0 ? null : url);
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
