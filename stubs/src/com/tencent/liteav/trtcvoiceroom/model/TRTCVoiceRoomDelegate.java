// Stand-in for com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate (Tencent's TRTC voice
// room scene, not served here): the events of the room the user is in.
package com.tencent.liteav.trtcvoiceroom.model;

import java.util.List;

/**
 * Every room event has an empty default body, so a listener overrides only the events it handles
 * and the rest do nothing.
 */
public interface TRTCVoiceRoomDelegate {
    default void onError(int code, String message) {
    }

    default void onRoomDestroy(String roomId) {
    }

    default void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
    }

    default void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
    }

    default void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
    }

    default void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
    }

    default void onSeatMute(int index, boolean isMute) {
    }

    default void onSeatClose(int index, boolean isClose) {
    }

    default void onUserMicrophoneMute(String userId, boolean mute) {
    }

    default void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    default void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    default void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    default void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
    }
}
