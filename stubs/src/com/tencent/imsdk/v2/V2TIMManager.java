// Stand-in for com.tencent.imsdk.v2.V2TIMManager (Tencent's IM SDK, not served here): IM login,
// groups and text messages kept in this process. Each call checks and changes that state and
// answers on the main thread (error 6014 when not logged in, 10010 for a group not joined). Sent
// messages are kept per conversation; a message sent to a group or user whose listener lives in
// this process (another V2TIMManager made with forUser) reaches its V2TIMSimpleMsgListeners.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_NOT_GROUP_MEMBER = 10010;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /** Every manager of this process, to deliver messages between them. */
    private static final List<V2TIMManager> managers = new CopyOnWriteArrayList<>();
    /** The messages of each conversation ("group_<id>" or "c2c_<a>_<b>"), oldest first. */
    private static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = new LinkedHashSet<>();
    private String loginUser;

    protected V2TIMManager() {
        managers.add(this);
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** A second manager logged in as another user of this process (the other side of a chat). */
    public static V2TIMManager forUser(String userID) {
        V2TIMManager manager = new V2TIMManager();
        manager.loginUser = userID;
        return manager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        // Any non-empty signature logs in here; the IM SDK has its server check the UserSig.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Any group ID is joined here, even one never created; IM answers such a join with an
        // error.
        joinedGroups.add(groupID);
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!joinedGroups.remove(groupID)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
            return;
        }
        succeed(callback);
    }

    /**
     * This answers at once here; IM gives the joined groups through a callback
     * (getJoinedGroupList).
     */
    public List<String> getJoinedGroupIDs() {
        return new ArrayList<>(joinedGroups);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (!joinedGroups.contains(groupID)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
            return null;
        }
        V2TIMMessage msg = newMessage(text);
        msg.groupID = groupID;
        store("group_" + groupID, msg);
        V2TIMUserInfo sender = senderInfo();
        for (V2TIMManager other : managers) {
            if (other != this && other.joinedGroups.contains(groupID)) {
                other.deliver(l -> l.onRecvGroupTextMessage(msg.msgID, groupID, sender, text));
            }
        }
        succeed(callback, msg);
        return msg.msgID;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        V2TIMMessage msg = newMessage(text);
        msg.userID = userID;
        store(c2cKey(loginUser, userID), msg);
        V2TIMUserInfo sender = senderInfo();
        for (V2TIMManager other : managers) {
            if (other != this && userID.equals(other.loginUser)) {
                other.deliver(l -> l.onRecvC2CTextMessage(msg.msgID, sender, text));
            }
        }
        succeed(callback, msg);
        return msg.msgID;
    }

    /** The kept messages of a group, oldest first. */
    public List<V2TIMMessage> getGroupHistory(String groupID) {
        synchronized (history) {
            List<V2TIMMessage> list = history.get("group_" + groupID);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** The kept messages between the logged-in user and userID, oldest first. */
    public List<V2TIMMessage> getC2CHistory(String userID) {
        synchronized (history) {
            List<V2TIMMessage> list = history.get(c2cKey(loginUser, userID));
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private V2TIMMessage newMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = UUID.randomUUID().toString();
        msg.sender = loginUser;
        msg.text = text;
        msg.timestamp = System.currentTimeMillis() / 1000;
        return msg;
    }

    private V2TIMUserInfo senderInfo() {
        V2TIMUserInfo info = new V2TIMUserInfo();
        // Only the userID is filled here; IM also gives the sender's nickname and face URL.
        info.userID = loginUser;
        return info;
    }

    private static String c2cKey(String a, String b) {
        return a != null && a.compareTo(b) < 0 ? "c2c_" + a + "_" + b : "c2c_" + b + "_" + a;
    }

    private static void store(String key, V2TIMMessage msg) {
        synchronized (history) {
            history.computeIfAbsent(key, k -> new ArrayList<>()).add(msg);
        }
    }

    private interface Delivery {
        void to(V2TIMSimpleMsgListener listener);
    }

    private void deliver(Delivery delivery) {
        mainHandler.post(() -> {
            for (V2TIMSimpleMsgListener l : listeners) {
                delivery.to(l);
            }
        });
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    private <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(value));
        }
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }

    private <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}
