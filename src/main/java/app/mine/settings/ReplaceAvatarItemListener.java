package app.mine.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.async.ActionSheetDialog;

/**
 * The avatar sheet of the edit-profile screen: "替换" picks one image (request 17).
 */
public final class ReplaceAvatarItemListener implements ActionSheetDialog.OnActionClickListener {
    public final EditPersonalProfileActivity activity;

    public ReplaceAvatarItemListener(EditPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionClick(int position, List<String> items) {
        if (position == 0) {
            activity.pickImages(17);
        }
    }
}
