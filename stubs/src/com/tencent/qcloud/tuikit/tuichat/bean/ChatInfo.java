// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo (Tencent's TUIChat, not served
// here): which chat a screen shows: a one-to-one chat with a user or a group chat, by id.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private String chatName;
    private int type = TYPE_C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
