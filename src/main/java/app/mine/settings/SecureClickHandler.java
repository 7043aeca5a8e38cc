/*
 * Click callback in settings that opens the secure page by ARouter path with the settings activity
 * as context, and returns Unit to satisfy Function1.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SecureClickHandler extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public SecureClickHandler(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        // Only the stored activity is used here; the clicked view plays no part.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/SecureActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
