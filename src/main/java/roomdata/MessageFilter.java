/*
 * Each check compares the message type alone and no other field. The private constructor keeps the
 * class from being instantiated.
 */
package roomdata;

import com.star.cosmo.room.bean.MessageEntity;

/** Which chat tabs a message belongs to besides the "all" tab. */
public final class MessageFilter {
    private MessageFilter() {
    }

    public static boolean isTeamMessage(MessageEntity message) {
        return message.getType() == MessageEntity.TYPE_TEAM;
    }

    public static boolean isGuildMessage(MessageEntity message) {
        return message.getType() == MessageEntity.TYPE_GUILD;
    }
}
