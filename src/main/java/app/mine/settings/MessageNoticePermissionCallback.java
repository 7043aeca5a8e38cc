package app.mine.settings;

import com.star.cosmo.mine.ui.settings.MessageNoticeActivity;

import java.util.List;

import ui.OptionPickerDialog;

/**
 * Listener that MessageNoticeDialogLambda installs on the option picker.
 */
public final class MessageNoticePermissionCallback implements OptionPickerDialog.Listener {
    public final MessageNoticeActivity activity;

    public MessageNoticePermissionCallback(MessageNoticeActivity messageNoticeActivity) {
        this.activity = messageNoticeActivity;
    }

    @Override
    public final void onSelected(int position, List<String> list) {
        // The selected position and labels are received here without being used.
        this.activity.getClass();
    }
}
