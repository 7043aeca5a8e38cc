// Stand-in for com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback (Tencent's TRTC voice
// room scene, not served here): the answers of the voice room calls; code 0 is success.
package com.tencent.liteav.trtcvoiceroom.model;

import java.util.List;

public class TRTCVoiceRoomCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface RoomInfoCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.RoomInfo> list);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list);
    }

    public interface SeatInfoCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.SeatInfo> list);
    }
}
