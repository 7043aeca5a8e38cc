// Stand-in for com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom (Tencent's TRTC voice room
// scene over the TRTC audio SDK and IM, not served here): keeps the voice rooms of this process in
// memory (members, seats, room messages) with no audio; login and logout also log the user in
// and out of the IM stand-in (V2TIMManager). The calls check and change that state,
// answer through their callback on the main thread (code 0 for success, -1 with a reason
// otherwise) and tell the delegates of the room's members what changed. A room entered before
// anyone created it is opened with DEFAULT_SEAT_COUNT seats. Each seat change is also told to the
// app's server, as Tencent calls the server back when a room's seats (its IM group attributes)
// change: the backend stand-in registers for it (setServerCallback). The server's own room messages
// (sendServerMessage, a gift sent) reach every member of the room.
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCVoiceRoom {
    public static final int DEFAULT_SEAT_COUNT = 9;
    private static final int OK = 0;
    private static final int FAIL = -1;

    private static TRTCVoiceRoom sInstance;
    private static final Map<Integer, Room> rooms = new HashMap<>();
    private static ServerCallback serverCallback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCVoiceRoomDelegate delegate;
    private int sdkAppId;
    private TRTCVoiceRoomDef.UserInfo self;
    private Room room;
    private boolean microphoneOn;
    private boolean localAudioMuted;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();

    TRTCVoiceRoom() {
    }

    /**
     * The context is ignored here; the voice room scene uses it to set up the TRTC engine.
     */
    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVoiceRoom();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    /** The app server's callback after a seat changed: the room, the seat's index and its state now. */
    public interface ServerCallback {
        void onSeatChange(int roomId, int index, TRTCVoiceRoomDef.SeatInfo seat);
    }

    public static void setServerCallback(ServerCallback callback) {
        serverCallback = callback;
    }

    /** The room's background music. */
    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public String getLoginUserId() {
        return self == null ? null : self.userId;
    }

    /** The id of the room this user is in, or -1. */
    public int getRoomId() {
        return room == null ? -1 : room.id;
    }

    public boolean isMicrophoneOn() {
        return microphoneOn;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            answer(callback, FAIL, "userId or userSig is empty");
            return;
        }
        this.sdkAppId = sdkAppId;
        self = new TRTCVoiceRoomDef.UserInfo();
        self.userId = userId;
        // the voice room's signalling goes through IM: the user is logged in there too
        V2TIMManager.getInstance().login(userId, userSig, null);
        answer(callback, OK, "login success");
    }

    public void logout(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (room != null) {
            leaveCurrentRoom();
        }
        self = null;
        V2TIMManager.getInstance().logout(null);
        answer(callback, OK, "logout success");
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public void setSelfProfile(String userName, String avatarURL, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (self == null) {
            answer(callback, FAIL, "not logged in");
            return;
        }
        self.userName = userName;
        self.userAvatar = avatarURL;
        answer(callback, OK, "set profile success");
    }

    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam param, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (self == null) {
            answer(callback, FAIL, "not logged in");
            return;
        }
        synchronized (rooms) {
            if (rooms.containsKey(roomId)) {
                answer(callback, FAIL, "room " + roomId + " already exists");
                return;
            }
            int count = param == null ? DEFAULT_SEAT_COUNT
                    : param.seatInfoList != null ? param.seatInfoList.size() : param.seatCount;
            Room created = new Room(roomId, count);
            created.ownerId = self.userId;
            if (param != null) {
                created.name = param.roomName;
                created.coverUrl = param.coverUrl;
                created.needRequest = param.needRequest;
                if (param.seatInfoList != null) {
                    for (int i = 0; i < param.seatInfoList.size(); i++) {
                        created.seats.get(i).status = param.seatInfoList.get(i).status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE
                                ? TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE : TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED;
                        created.seats.get(i).mute = param.seatInfoList.get(i).mute;
                    }
                }
            }
            rooms.put(roomId, created);
        }
        join(roomId);
        answer(callback, OK, "create room success");
    }

    public void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        // Any member can destroy the room here; the scene dismisses the room's IM group, which
        // only its owner may do.
        Room current = room;
        if (current == null) {
            answer(callback, FAIL, "not in a room");
            return;
        }
        synchronized (rooms) {
            rooms.remove(current.id);
        }
        for (TRTCVoiceRoom member : new ArrayList<>(current.instances)) {
            member.room = null;
            member.microphoneOn = false;
            if (member != this) {
                member.post(d -> d.onRoomDestroy(String.valueOf(current.id)));
            }
        }
        current.instances.clear();
        answer(callback, OK, "destroy room success");
    }

    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (self == null) {
            answer(callback, FAIL, "not logged in");
            return;
        }
        if (room != null && room.id != roomId) {
            leaveCurrentRoom();
        }
        if (room == null) {
            join(roomId);
        }
        answer(callback, OK, "enter room success");
    }

    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (room == null) {
            answer(callback, FAIL, "not in a room");
            return;
        }
        leaveCurrentRoom();
        answer(callback, OK, "exit room success");
    }

    public void getRoomInfoList(List<Integer> roomIdList, TRTCVoiceRoomCallback.RoomInfoCallback callback) {
        List<TRTCVoiceRoomDef.RoomInfo> list = new ArrayList<>();
        synchronized (rooms) {
            for (Integer id : roomIdList) {
                Room r = rooms.get(id);
                if (r != null) {
                    list.add(r.info());
                }
            }
        }
        mainHandler.post(() -> callback.onCallback(OK, "success", list));
    }

    /** The given members of the current room, or all of them when userIdList is null. */
    public void getUserInfoList(List<String> userIdList, TRTCVoiceRoomCallback.UserListCallback callback) {
        List<TRTCVoiceRoomDef.UserInfo> list = new ArrayList<>();
        if (room != null) {
            for (TRTCVoiceRoomDef.UserInfo user : room.members.values()) {
                if (userIdList == null || userIdList.contains(user.userId)) {
                    list.add(copy(user));
                }
            }
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(room == null && userIdList == null ? FAIL : OK,
                    room == null && userIdList == null ? "not in a room" : "success", list));
        }
    }

    public void getSeatInfoList(String roomId, TRTCVoiceRoomCallback.SeatInfoCallback callback) {
        Room r;
        try {
            synchronized (rooms) {
                r = rooms.get(Integer.parseInt(roomId));
            }
        } catch (NumberFormatException e) {
            r = null;
        }
        if (r == null) {
            mainHandler.post(() -> callback.onCallback(FAIL, "room " + roomId + " not found", new ArrayList<>()));
            return;
        }
        List<TRTCVoiceRoomDef.SeatInfo> list = r.seatCopies();
        mainHandler.post(() -> callback.onCallback(OK, "success", list));
    }

    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        String error = seatError(seatIndex);
        if (error == null && room.seatOf(self.userId) >= 0) {
            error = "already on seat " + room.seatOf(self.userId);
        }
        if (error == null && room.seats.get(seatIndex).status != TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED) {
            error = "seat " + seatIndex + " is not free";
        }
        if (error != null) {
            answer(callback, FAIL, error);
            return;
        }
        takeSeat(seatIndex, self);
        answer(callback, OK, "enter seat success");
    }

    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        int index = room == null || self == null ? -1 : room.seatOf(self.userId);
        if (index < 0) {
            answer(callback, FAIL, "not on a seat");
            return;
        }
        freeSeat(index);
        answer(callback, OK, "leave seat success");
    }

    public void moveSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        String error = seatError(seatIndex);
        int from = error == null ? room.seatOf(self.userId) : -1;
        if (error == null && from < 0) {
            error = "not on a seat";
        }
        if (error == null && from != seatIndex
                && room.seats.get(seatIndex).status != TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED) {
            error = "seat " + seatIndex + " is not free";
        }
        if (error != null) {
            answer(callback, FAIL, error);
            return;
        }
        if (from != seatIndex) {
            freeSeat(from);
            takeSeat(seatIndex, self);
        }
        answer(callback, OK, "move seat success");
    }

    /** Puts a member of the room on a free seat. */
    public void pickSeat(int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback) {
        String error = seatError(seatIndex);
        TRTCVoiceRoomDef.UserInfo user = error == null ? room.members.get(userId) : null;
        if (error == null && user == null) {
            error = userId + " is not in the room";
        }
        if (error == null && room.seatOf(userId) >= 0) {
            error = userId + " is already on a seat";
        }
        if (error == null && room.seats.get(seatIndex).status != TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED) {
            error = "seat " + seatIndex + " is not free";
        }
        if (error != null) {
            answer(callback, FAIL, error);
            return;
        }
        takeSeat(seatIndex, user);
        answer(callback, OK, "pick seat success");
    }

    public void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        kickSeat(false, seatIndex, callback);
    }

    /** Frees a seat; with kickOutOfRoom its user also leaves the room. */
    public void kickSeat(boolean kickOutOfRoom, int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        String error = seatError(seatIndex);
        if (error == null && room.seats.get(seatIndex).status != TRTCVoiceRoomDef.SeatInfo.STATUS_USED) {
            error = "seat " + seatIndex + " is empty";
        }
        if (error != null) {
            answer(callback, FAIL, error);
            return;
        }
        String userId = room.seats.get(seatIndex).userId;
        freeSeat(seatIndex);
        if (kickOutOfRoom) {
            for (TRTCVoiceRoom member : new ArrayList<>(room.instances)) {
                if (member.self != null && userId.equals(member.self.userId) && member != this) {
                    member.leaveCurrentRoom();
                    member.post(d -> d.onError(FAIL, "kicked out of the room"));
                }
            }
            TRTCVoiceRoomDef.UserInfo gone = room.members.remove(userId);
            if (gone != null) {
                room.dispatch(d -> d.onAudienceExit(copy(gone)));
            }
        }
        answer(callback, OK, "kick seat success");
    }

    public void muteSeat(int seatIndex, boolean isMute, TRTCVoiceRoomCallback.ActionCallback callback) {
        String error = seatError(seatIndex);
        if (error != null) {
            answer(callback, FAIL, error);
            return;
        }
        TRTCVoiceRoomDef.SeatInfo seat = room.seats.get(seatIndex);
        seat.mute = isMute;
        room.dispatch(d -> d.onSeatMute(seatIndex, isMute));
        room.dispatchSeats();
        room.report(seatIndex);
        answer(callback, OK, "mute seat success");
    }

    /** Closes a seat (its user leaves it) or opens it again. */
    public void closeSeat(int seatIndex, boolean isClose, TRTCVoiceRoomCallback.ActionCallback callback) {
        String error = seatError(seatIndex);
        if (error != null) {
            answer(callback, FAIL, error);
            return;
        }
        TRTCVoiceRoomDef.SeatInfo seat = room.seats.get(seatIndex);
        if (isClose && seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED) {
            freeSeat(seatIndex);
        }
        seat.status = isClose ? TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE : TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED;
        room.dispatch(d -> d.onSeatClose(seatIndex, isClose));
        room.dispatchSeats();
        room.report(seatIndex);
        answer(callback, OK, "close seat success");
    }

    public void startMicrophone() {
        // This only sets a flag and captures no audio; the scene starts the local microphone.
        microphoneOn = true;
    }

    public void stopMicrophone() {
        microphoneOn = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        if (room != null && self != null) {
            String userId = self.userId;
            room.dispatch(d -> d.onUserMicrophoneMute(userId, mute));
        }
    }

    public void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        sendRoomCustomMsg(null, message, callback);
    }

    /** Sends a message to the other members; a null cmd makes it a text message. */
    public void sendRoomCustomMsg(String cmd, String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (room == null || self == null) {
            answer(callback, FAIL, "not in a room");
            return;
        }
        TRTCVoiceRoomDef.UserInfo sender = copy(self);
        room.messages.add(new RoomMessage(sender, cmd, message));
        for (TRTCVoiceRoom member : room.instances) {
            if (member != this) {
                if (cmd == null) {
                    member.post(d -> d.onRecvRoomTextMsg(message, sender));
                } else {
                    member.post(d -> d.onRecvRoomCustomMsg(cmd, message, sender));
                }
            }
        }
        answer(callback, OK, "send success");
    }

    /** A message the app's server sends in a room (from this sender): every member gets it, the sender too. */
    public static void sendServerMessage(int roomId, String cmd, String message, TRTCVoiceRoomDef.UserInfo sender) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Room target;
            synchronized (rooms) {
                target = rooms.get(roomId);
            }
            if (target != null) {
                target.messages.add(new RoomMessage(sender, cmd, message));
                target.dispatch(d -> d.onRecvRoomCustomMsg(cmd, message, copy(sender)));
            }
        });
    }

    /** The messages sent in the current room, oldest first. */
    public List<RoomMessage> getRoomMessageList() {
        return room == null ? new ArrayList<>() : new ArrayList<>(room.messages);
    }

    private void join(int roomId) {
        Room target;
        synchronized (rooms) {
            target = rooms.get(roomId);
            if (target == null) {
                target = new Room(roomId, DEFAULT_SEAT_COUNT);
                rooms.put(roomId, target);
            }
        }
        room = target;
        TRTCVoiceRoomDef.UserInfo me = copy(self);
        target.members.put(me.userId, me);
        target.dispatch(d -> d.onAudienceEnter(copy(me)));
        target.instances.add(this);
        TRTCVoiceRoomDef.RoomInfo info = target.info();
        post(d -> d.onRoomInfoChange(info));
        List<TRTCVoiceRoomDef.SeatInfo> seats = target.seatCopies();
        post(d -> d.onSeatListChange(seats));
    }

    private void leaveCurrentRoom() {
        Room current = room;
        int seat = current.seatOf(self.userId);
        if (seat >= 0) {
            freeSeat(seat);
        }
        current.instances.remove(this);
        TRTCVoiceRoomDef.UserInfo gone = current.members.remove(self.userId);
        if (gone != null) {
            current.dispatch(d -> d.onAudienceExit(copy(gone)));
        }
        room = null;
        microphoneOn = false;
    }

    /**
     * Nothing here checks that the caller owns the room; in the voice room scene only the owner
     * may pick, kick, mute or close seats.
     */
    private String seatError(int seatIndex) {
        if (self == null) {
            return "not logged in";
        }
        if (room == null) {
            return "not in a room";
        }
        if (seatIndex < 0 || seatIndex >= room.seats.size()) {
            return "no seat " + seatIndex;
        }
        return null;
    }

    private void takeSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        TRTCVoiceRoomDef.SeatInfo seat = room.seats.get(index);
        seat.status = TRTCVoiceRoomDef.SeatInfo.STATUS_USED;
        seat.userId = user.userId;
        TRTCVoiceRoomDef.UserInfo info = copy(user);
        room.dispatch(d -> d.onAnchorEnterSeat(index, info));
        room.dispatchSeats();
        room.report(index);
    }

    private void freeSeat(int index) {
        TRTCVoiceRoomDef.SeatInfo seat = room.seats.get(index);
        TRTCVoiceRoomDef.UserInfo user = room.members.get(seat.userId);
        TRTCVoiceRoomDef.UserInfo info = user != null ? copy(user) : new TRTCVoiceRoomDef.UserInfo();
        if (user == null) {
            info.userId = seat.userId;
        }
        seat.status = TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED;
        seat.userId = null;
        room.dispatch(d -> d.onAnchorLeaveSeat(index, info));
        room.dispatchSeats();
        room.report(index);
    }

    private void answer(TRTCVoiceRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(code, msg));
        }
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            TRTCVoiceRoomDelegate d = delegate;
            if (d != null) {
                event.send(d);
            }
        });
    }

    private static TRTCVoiceRoomDef.UserInfo copy(TRTCVoiceRoomDef.UserInfo user) {
        TRTCVoiceRoomDef.UserInfo c = new TRTCVoiceRoomDef.UserInfo();
        c.userId = user.userId;
        c.userName = user.userName;
        c.userAvatar = user.userAvatar;
        return c;
    }

    private interface Event {
        void send(TRTCVoiceRoomDelegate delegate);
    }

    /** A message sent in a room: a text message when cmd is null. */
    public static final class RoomMessage {
        public final TRTCVoiceRoomDef.UserInfo sender;
        public final String cmd;
        public final String message;

        RoomMessage(TRTCVoiceRoomDef.UserInfo sender, String cmd, String message) {
            this.sender = sender;
            this.cmd = cmd;
            this.message = message;
        }
    }

    private static final class Room {
        final int id;
        String name;
        String coverUrl;
        String ownerId;
        boolean needRequest;
        final List<TRTCVoiceRoomDef.SeatInfo> seats = new ArrayList<>();
        final Map<String, TRTCVoiceRoomDef.UserInfo> members = new LinkedHashMap<>();
        final List<RoomMessage> messages = new ArrayList<>();
        final List<TRTCVoiceRoom> instances = new ArrayList<>();

        Room(int id, int seatCount) {
            this.id = id;
            for (int i = 0; i < seatCount; i++) {
                seats.add(new TRTCVoiceRoomDef.SeatInfo());
            }
        }

        int seatOf(String userId) {
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED && userId != null
                        && userId.equals(seats.get(i).userId)) {
                    return i;
                }
            }
            return -1;
        }

        List<TRTCVoiceRoomDef.SeatInfo> seatCopies() {
            List<TRTCVoiceRoomDef.SeatInfo> list = new ArrayList<>();
            for (TRTCVoiceRoomDef.SeatInfo s : seats) {
                TRTCVoiceRoomDef.SeatInfo c = new TRTCVoiceRoomDef.SeatInfo();
                c.status = s.status;
                c.mute = s.mute;
                c.userId = s.userId;
                list.add(c);
            }
            return list;
        }

        TRTCVoiceRoomDef.RoomInfo info() {
            TRTCVoiceRoomDef.RoomInfo info = new TRTCVoiceRoomDef.RoomInfo();
            info.roomId = id;
            info.roomName = name;
            info.coverUrl = coverUrl;
            info.ownerId = ownerId;
            TRTCVoiceRoomDef.UserInfo owner = ownerId == null ? null : members.get(ownerId);
            info.ownerName = owner == null ? null : owner.userName;
            info.memberCount = members.size();
            info.needRequest = needRequest;
            return info;
        }

        void dispatch(Event event) {
            for (TRTCVoiceRoom member : instances) {
                member.post(event);
            }
        }

        void dispatchSeats() {
            for (TRTCVoiceRoom member : instances) {
                List<TRTCVoiceRoomDef.SeatInfo> copy = seatCopies();
                member.post(d -> d.onSeatListChange(copy));
            }
        }

        /** Tells the app's server the seat of this index as it is now. */
        void report(int index) {
            ServerCallback callback = serverCallback;
            if (callback != null) {
                callback.onSeatChange(id, index, seatCopies().get(index));
            }
        }
    }
}
