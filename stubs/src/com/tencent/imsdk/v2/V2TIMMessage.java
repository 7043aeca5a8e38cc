// Stand-in for com.tencent.imsdk.v2.V2TIMMessage (Tencent's IM SDK, not served here): a sent or
// received text message of a group or a one-to-one chat.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    String msgID;
    String sender;
    String groupID;
    String userID;
    String text;
    long timestamp;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The group of a group message, else null. */
    public String getGroupID() {
        return groupID;
    }

    /** The other user of a one-to-one message, else null. */
    public String getUserID() {
        return userID;
    }

    public String getText() {
        return text;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
