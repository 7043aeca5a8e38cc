/*
 * Receives the action-sheet selection, as an index and the option list, for the message notice
 * screen. MessageNoticeDialogLambda creates one for each sheet it opens.
 */
package app.mine.settings;

import com.star.cosmo.mine.ui.settings.MessageNoticeActivity;

import java.util.List;

import app.common.async.ActionSheetDialog;

public final class MessageNoticePermissionCallback implements ActionSheetDialog.OnActionClickListener {
    public final MessageNoticeActivity activity;

    public MessageNoticePermissionCallback(MessageNoticeActivity messageNoticeActivity) {
        this.activity = messageNoticeActivity;
    }

    @Override
    public final void onActionClick(int position, List<String> list) {
        this.activity.getClass();
    }
}
