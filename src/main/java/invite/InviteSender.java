/*
 * A static entry point that opens a user's home page by numeric id and records the last id opened.
 */
package invite;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import userdata.UserCardSource;

/**
 * Opens the card of a user tapped in a room or a list: the user's home page
 * (/module_main/PersonalHomePageActivity, extra "extraCommon" = the user id). The ids are the
 * users the card is about (the tapped one); self says whether it is the signed-in user's own card.
 */
public final class InviteSender {
    /** The user whose card was opened last. */
    public static volatile String lastUserId;

    private InviteSender() {
    }

    public static void send(String userId, UserCardSource source, List<String> userIds, boolean self) {
        // An id that doesn't parse as an Int, such as "abc" or a number beyond Int range, returns
        // without navigating or updating lastUserId.
        Integer id = kotlin.text.StringsKt.toIntOrNull(userId);
        if (id == null) {
            return;
        }
        // The id is stored as the raw string, before navigation starts.
        lastUserId = userId;
        ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", id).navigation();
    }
}
