package usercard;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import app.base.BaseApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's voice-room state. Its store leaves the room the user was last in, as signing
 * out does before the TRTC logout.
 */
public final class UserCardManager {
    public static final UserCardManager manager = new UserCardManager();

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
            if (room.getRoomId() == -1) {
                onResult.invoke("not in a room");
                return;
            }
            room.exitRoom((code, msg) -> onResult.invoke(code + " " + msg));
        }
    }
}
