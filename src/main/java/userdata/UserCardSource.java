/*
 * Keeps one process-wide map from user id to TRTC voice-room user info, shared by every screen
 * that shows a user card. All six public Holder fields refer to the same Holder, and each of its
 * six getters returns the same single instance, so every spelling reaches the same map. The map is
 * a ConcurrentHashMap, so threads can read and write it without extra locking, but it holds no
 * null keys or values.
 */
package userdata;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The users whose cards the app has shown (the room's members and the users tapped in lists), by
 * user id. One instance for the app, reached under the names the screens use (source, INSTANCE,
 * instance, DEFAULT, current, Companion).
 */
public final class UserCardSource {
    /**
     * The only instance, created when the class loads; the private constructor prevents any other.
     */
    private static final UserCardSource SOURCE = new UserCardSource();

    public static final Holder source = new Holder();
    public static final Holder INSTANCE = source;
    public static final Holder instance = source;
    public static final Holder DEFAULT = source;
    public static final Holder current = source;
    public static final Holder Companion = source;

    /**
     * One entry per id: storing a user under an id already present replaces the earlier one.
     */
    public final Map<String, TRTCVoiceRoomDef.UserInfo> userMap = new ConcurrentHashMap<>();

    private UserCardSource() {
    }

    /** The user last seen with this id, or null. */
    public TRTCVoiceRoomDef.UserInfo getUser(String userId) {
        // userId must not be null, since ConcurrentHashMap.get throws NullPointerException on a
        // null key.
        return userMap.get(userId);
    }

    public static final class Holder {
        public UserCardSource get() {
            return SOURCE;
        }

        public UserCardSource getValue() {
            return SOURCE;
        }

        public UserCardSource getInstance() {
            return SOURCE;
        }

        public UserCardSource getCard() {
            return SOURCE;
        }

        public UserCardSource getSource() {
            return SOURCE;
        }

        public UserCardSource getCurrentUser() {
            return SOURCE;
        }
    }
}
