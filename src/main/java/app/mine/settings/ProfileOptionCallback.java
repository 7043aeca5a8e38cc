/*
 * Turns a choice in an option dialog into a sex update on the profile-editing screen.
 */
package app.mine.settings;

import app.common.async.OptionDialog;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

public final class ProfileOptionCallback implements OptionDialog.OnOptionSelectedListener {
    public final EditPersonalProfileActivity activity;

    public ProfileOptionCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onTypeSelected(int position, List<String> input) {
        EditPersonalProfileActivity activity = this.activity;
        // Only positions 0 and 1 act, passing 1 and 2 to updateSex; any other position is ignored,
        // and the option list is never read.
        switch (position) {
            case 0:
                EditPersonalProfileActivity.updateSex(activity, 1);
                return;
            case 1:
                EditPersonalProfileActivity.updateSex(activity, 2);
                return;
        }
    }
}
