/*
 * Handles the two buttons of a confirmation dialog on the settings screen. Confirming logs the
 * current user session out and then opens the login flow; cancelling does nothing.
 */
package app.mine.settings;

import com.star.cosmo.mine.ui.settings.SettingsActivity;
import mf.CommonDialog;
import pe.LoginNavigator;
import userdata.UserSession;

public final class LogoutDialogCallback implements CommonDialog.CommonDialogListener {
    public final SettingsActivity activity;
    public LogoutDialogCallback(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void positiveClick() {
        UserSession.Companion.getInstance().logout();
        LoginNavigator.startLogin(this.activity);
    }
    @Override
    public final void negativeClick() {
    }
}
