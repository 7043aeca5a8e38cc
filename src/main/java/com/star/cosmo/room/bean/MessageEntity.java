/*
 * A chat message extends the voice room's UserInfo, so the sender's id, name and avatar are fields
 * it inherits. The three-argument constructor copies those fields in, and type holds one of the
 * TYPE_ constants. toUserId is never set by these constructors, so it stays null unless a caller
 * assigns it.
 */
package com.star.cosmo.room.bean;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

/**
 * A message of the room's chat: its sender (the voice room's user info), its kind and text, and
 * the user it is addressed to (an @-mention), if any.
 */
public class MessageEntity extends TRTCVoiceRoomDef.UserInfo {
    /** Clears the chat lists instead of being shown. */
    public static final int TYPE_CLEAR = -100;
    /** A text message of a member. */
    public static final int TYPE_TEXT = 0;
    /** A notice of the room or the system. */
    public static final int TYPE_NOTICE = 1;
    /** A message to the sender's team. */
    public static final int TYPE_TEAM = 2;
    /** A message to the sender's guild. */
    public static final int TYPE_GUILD = 3;

    public int type;
    public String content;
    public String toUserId;

    /**
     * Leaves every field at its default, which means type 0 (TYPE_TEXT) and null strings, for
     * callers that fill the fields afterwards.
     */
    public MessageEntity() {
    }

    public MessageEntity(int type, String content, TRTCVoiceRoomDef.UserInfo sender) {
        this.type = type;
        this.content = content;
        // A null sender leaves the inherited id, name and avatar null.
        if (sender != null) {
            this.userId = sender.userId;
            this.userName = sender.userName;
            this.userAvatar = sender.userAvatar;
        }
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getToUserId() {
        return toUserId;
    }
}
