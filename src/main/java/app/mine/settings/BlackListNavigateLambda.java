/*
 * Click handler on the general settings screen. It opens the blacklist screen through its ARouter
 * route, with the activity as navigation context, and ignores the clicked view.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.GeneralSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlackListNavigateLambda extends Lambda implements Function1 {
    public final GeneralSettingActivity activity;

    public BlackListNavigateLambda(GeneralSettingActivity generalSettingActivity) {
        super(1);
        this.activity = generalSettingActivity;
    }

    public final Object invoke(Object obj) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/BlackListActivity")
                .navigation(this.activity);
        return Unit.INSTANCE;
    }
}
