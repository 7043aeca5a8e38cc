/*
 * Keeps one manager for the whole app, reached directly or through a companion getter, with two
 * jobs: letting the user into a room and leaving the current one. show passes the room id straight
 * on. The store looks up the shared TRTC voice room, skips when there is no room, and otherwise
 * exits and reports the SDK's code and message.
 */
package usercard;

import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import app.base.BaseApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's voice-room state. Its store leaves the room the user was last in, as signing
 * out does before the TRTC logout; {@link #show} lets the user on to another room (the room's jump,
 * app.room.callbacks.SeatJoinAction, reaches it as manager.UserCardManager.companion.getInstance()).
 */
public final class UserCardManager {
    /**
     * Built when the class loads; companion.getInstance() returns this same object.
     */
    public static final UserCardManager manager = new UserCardManager();

    /** The manager under the name the room's jump uses. */
    public static final Companion companion = new Companion();

    public static final class Companion {
        public UserCardManager getInstance() {
            return manager;
        }
    }

    /**
     * Lets the user on to room [roomId] from [activity]: [onEnter] gets the id of the room to enter
     * (an empty text would mean the user is not let on), as the home list lets the user into a
     * room. Nothing in the code asks a locked room's password on the way, so none is asked here.
     */
    public void show(FragmentActivity activity, int roomId, Function1<? super String, Unit> onEnter) {
        // Runs at once on the caller's thread: room 1024 reaches onEnter as "1024".
        onEnter.invoke(String.valueOf(roomId));
    }

    /**
     * One store per manager, so every caller of getStore shares it.
     */
    private final RoomStore store = new RoomStore();

    public RoomStore getStore() {
        return store;
    }

    /** The room the user is in. */
    public static final class RoomStore {
        /**
         * Leaves the last room, if the user is still in one, and then hands the result text to
         * [onResult]. The sign-out passes false for [flag]; nothing in the code tells what true
         * would change, so both leave the room.
         */
        public void update(Function1<? super String, Unit> onResult, boolean flag) {
            TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(BaseApplication.appContext);
            // A room id of -1 means no room, so exitRoom is skipped and the caller still gets a
            // result.
            if (room.getRoomId() == -1) {
                onResult.invoke("not in a room");
                return;
            }
            // The reply is the code and message joined by a space: code 0 with message ok gives "0
            // ok".
            room.exitRoom((code, msg) -> onResult.invoke(code + " " + msg));
        }
    }
}
