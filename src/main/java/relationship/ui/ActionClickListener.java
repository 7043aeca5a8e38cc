/*
 * Routes a view click by an integer code: code 0 closes the visitors screen as if Back were
 * pressed, and any other code sends an invite to the user held by a message target.
 */
package relationship.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.star.cosmo.mine.ui.relationship.VisitorsActivity;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.List;

import userdata.UserCardSource;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; every other value takes the invite branch.
     */
    public final int type;
    /**
     * Must be a VisitorsActivity when type is 0 and a MessageEntity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                ComponentActivity activity = (VisitorsActivity) this.target;
                activity.onBackPressed();
                return;
            }
            default: {
                TRTCVoiceRoomDef.UserInfo info = (MessageEntity) this.target;
                // A null target gives the text "null", which fails the numeric check below, so
                // nothing is sent.
                String userId = String.valueOf(info != null ? info.userId : null);
                // only numeric user ids are handled
                if (kotlin.text.StringsKt.toIntOrNull(userId) != null) {
                    // The same id is passed both alone and as a one-element list.
                    List userIds = kotlin.collections.CollectionsKt.listOf(userId);
                    invite.InviteSender.send(userId, UserCardSource.instance.get(), userIds, false);
                }
                return;
            }
        }
    }
}
