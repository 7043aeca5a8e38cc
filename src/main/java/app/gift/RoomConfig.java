/*
 * Keeps a single RoomSession for the process, reached through several static aliases and a
 * Companion that all return the same object. update() rebuilds it from a loaded room: it splits
 * off the host seat, finds the signed-in user's seat by id and derives the rank and admin flags.
 * clear() resets it when the user leaves. The mic calls drive the shared TRTCVoiceRoom and record
 * the result in SeatState.mode.
 */
package app.gift;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseApplication;
import userdata.UserSession;

/**
 * The voice room the user is in, for the whole app: the room's info and seats as the room screen
 * last loaded them, the user's own seat and mic state, and the gift-effect switch. The holder is
 * reached under the names the screens use (INSTANCE, holder, sessionHolder, getInstance()).
 */
public final class RoomConfig {
    /**
     * INSTANCE, holder and sessionHolder are one object, so a change made through any name is seen
     * under all of them.
     */
    public static final RoomSessionHolder INSTANCE = new RoomSessionHolder();
    public static final RoomSessionHolder holder = INSTANCE;
    public static final RoomSessionHolder sessionHolder = INSTANCE;
    public static final Companion Companion = new Companion();

    /** Whether gift animations play (the room menu's effect switch). */
    public static boolean giftEffectOn = true;

    private RoomConfig() {
    }

    public static RoomSession getInstance() {
        return INSTANCE.getSession();
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static int getUserId() {
        LoginUserInfoBean info = UserSession.Companion.getInstance().getLoginUserInfo();
        return info == null || info.getUserInfo() == null ? 0 : info.getUserInfo().getUser_id();
    }

    public static int getSelfId() {
        return getUserId();
    }

    public static int getSelfUserId() {
        return getUserId();
    }

    public static boolean isGiftEffectOn() {
        return giftEffectOn;
    }

    public static boolean isGiftEnabled() {
        return giftEffectOn;
    }

    public static final class Companion {
        public RoomSession getInstance() {
            return INSTANCE.getSession();
        }

        public RoomSession get() {
            return INSTANCE.getSession();
        }
    }

    public static final class RoomSessionHolder {
        private final RoomSession session = new RoomSession();

        public RoomSession getSession() {
            return session;
        }

        public RoomSession get() {
            return session;
        }

        public RoomSession current() {
            return session;
        }
    }

    /** The seat state of the user: seatStatus 1 while seated, mode 2 with the mic open, 3 closed. */
    public static final class SeatState {
        public int seatStatus;
        public int status;
        public int mode = 3;
    }

    public static final class RoomSession {
        public final SeatState state = new SeatState();
        /**
         * roomState aliases state, so both names read and write the same fields.
         */
        public final SeatState roomState = state;
        public final List<SeatBean> seatList = new ArrayList<>();
        /**
         * Starts as a blank SeatBean, so readers need no null check before a room has loaded.
         */
        public SeatBean hostSeat = new SeatBean();
        /** The user's own seat while seated. */
        public SeatBean seat;
        public boolean hasSeat;
        /** Whether the user is one of the room's admins (who may act on others' seats, as the host). */
        public boolean guest;
        /**
         * True for the room's owner or an admin, as set by update.
         */
        public boolean rankAccess;
        private RoomInfoBean roomInfo;

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        /** Takes the room as loaded: its info, the host seat (index 0) and the other seats. */
        public void update(RoomInfoBean info, List<SeatBean> seats) {
            roomInfo = info;
            // Owner or admin grants rank access, but only admin sets guest, so an owner who is not
            // an admin has rankAccess without guest.
            rankAccess = info != null && (info.is_owner() || info.is_admin());
            guest = info != null && info.is_admin();
            seatList.clear();
            // Reset before the loop: a room with no index-0 seat ends with a blank host seat, and
            // a user no longer seated ends with seat null.
            hostSeat = new SeatBean();
            seat = null;
            for (SeatBean s : seats) {
                if (s.getIndex() == 0) {
                    hostSeat = s;
                } else {
                    seatList.add(s);
                }
                // Seat user ids are strings, so the numeric id is compared as text, 1024 against
                // "1024"; the host seat also counts as the user's own seat.
                if (s.getUserId() != null && s.getUserId().equals(String.valueOf(getUserId()))) {
                    seat = s;
                }
            }
            hasSeat = seat != null;
            // Only seatStatus is derived here; mode and status keep their earlier values.
            state.seatStatus = hasSeat ? 1 : 0;
        }

        /** Forgets the room when the user leaves it. */
        public void clear() {
            roomInfo = null;
            seatList.clear();
            hostSeat = new SeatBean();
            seat = null;
            hasSeat = false;
            guest = false;
            state.seatStatus = 0;
            // Mode returns to 3, the closed mic, which is also SeatState's starting value.
            state.mode = 3;
        }

        public boolean isHost() {
            // The owner is compared with the signed-in id on every call, so the answer follows a
            // change of login.
            return roomInfo != null && roomInfo.getOwner_id() == getUserId();
        }

        public boolean isOnSeat() {
            return hasSeat;
        }

        /** Whether a seat action on this user is refused: the room's owner can't be taken off a seat. */
        public boolean isBlocked(int userId) {
            // Unlike isHost, this checks any user id against the owner, and it answers false while
            // no room is loaded.
            return roomInfo != null && roomInfo.getOwner_id() == userId;
        }

        public boolean hasRankAccess() {
            return rankAccess;
        }

        public boolean isEnabled() {
            return roomInfo != null;
        }

        /** The index of the seat of this user, -1 when not seated. */
        public int getSeatIndex(String userId) {
            // The host seat answers 0 before the other seats are searched; a null id matches
            // nothing and gives -1.
            if (userId != null && userId.equals(hostSeat.getUserId())) {
                return 0;
            }
            for (SeatBean s : seatList) {
                if (userId != null && userId.equals(s.getUserId())) {
                    // Returns the seat's own index field, not its position in seatList.
                    return s.getIndex();
                }
            }
            return -1;
        }

        /** The same, for a user id as a number. */
        public int getSeatIndex(int userId) {
            return getSeatIndex(String.valueOf(userId));
        }

        /** Opens the microphone of the voice room (the user must be seated). */
        public void openMic() {
            TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(BaseApplication.appContext);
            // Capture starts first, then local audio is unmuted, and mode 2 is recorded after both
            // calls.
            room.startMicrophone();
            room.muteLocalAudio(false);
            state.mode = 2;
        }

        /** Closes the microphone of the voice room (the own-seat sheet's 闭麦). */
        public void closeMic() {
            TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(BaseApplication.appContext);
            room.stopMicrophone();
            room.muteLocalAudio(true);
            state.mode = 3;
        }
    }
}
