/*
 * Click callback in settings that asks for logout confirmation in a common dialog before anything
 * else happens; LogoutDialogCallback receives the button result.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;
import mf.CommonDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import top.hbsfes.tali.R;

public final class SettingsLogoutClickHandler extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public SettingsLogoutClickHandler(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Button labels come from the activity's string resources, and the dialog is shown through
        // the support fragment manager under the tag commondialog.
        CommonDialog.Factory.create("确定退出登录?", this.activity.getResources().getString(R.string.common_comfirm), this.activity.getResources().getString(R.string.common_cancel), new LogoutDialogCallback(this.activity)).show(this.activity.getSupportFragmentManager(), "commondialog");
        return Unit.INSTANCE;
    }
}
