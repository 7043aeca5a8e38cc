// Stand-in for com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef (Tencent's TRTC voice room
// scene, not served here): the records of rooms, seats and users.
package com.tencent.liteav.trtcvoiceroom.model;

import java.util.List;

public class TRTCVoiceRoomDef {
    public static class SeatInfo {
        public static final int STATUS_UNUSED = 0;
        public static final int STATUS_USED = 1;
        public static final int STATUS_CLOSE = 2;

        /** STATUS_UNUSED, STATUS_USED or STATUS_CLOSE. */
        public int status;
        /** Whether the seat's microphone is muted by the owner. */
        public boolean mute;
        public String userId;

        @Override
        public String toString() {
            return "SeatInfo{status=" + status + ", mute=" + mute + ", userId='" + userId + "'}";
        }
    }

    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        /** Whether taking a seat needs the owner's consent. */
        public boolean needRequest;
        public int seatCount;
        public List<SeatInfo> seatInfoList;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;

        @Override
        public String toString() {
            return "UserInfo{userId='" + userId + "', userName='" + userName + "', userAvatar='" + userAvatar + "'}";
        }
    }

    public static class RoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
        public boolean needRequest;
    }
}
