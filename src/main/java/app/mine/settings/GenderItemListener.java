package app.mine.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.async.ActionSheetDialog;

/**
 * The gender sheet of the edit-profile screen: "男" saves sex 1, "女" sex 2.
 */
public final class GenderItemListener implements ActionSheetDialog.OnActionClickListener {
    public final EditPersonalProfileActivity activity;

    public GenderItemListener(EditPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionClick(int position, List<String> items) {
        if (position == 0) {
            EditPersonalProfileActivity.updateSex(activity, 1);
        } else if (position == 1) {
            EditPersonalProfileActivity.updateSex(activity, 2);
        }
    }
}
