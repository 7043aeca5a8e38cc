/*
 * Click callback in settings that opens the adolescent-model page by ARouter path, using the
 * settings activity as the navigation context, and returns Unit so it fits a Function1 listener.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.SettingsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AdolescentModelClickHandler extends Lambda implements Function1 {

    public final SettingsActivity activity;

    public AdolescentModelClickHandler(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/AdolescentModelActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
