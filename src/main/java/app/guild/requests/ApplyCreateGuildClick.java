/*
 * Click callback for the guild square screen that opens the create-guild application page through
 * ARouter, using the square activity as the navigation context; the clicked value is ignored.
 */
package app.guild.requests;

import android.view.View;

import com.star.cosmo.mine.ui.guild.GuildSqaureActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyCreateGuildClick extends Lambda implements Function1 {
    public final GuildSqaureActivity activity;

    public ApplyCreateGuildClick(GuildSqaureActivity guildSqaureActivity) {
        super(1);
        this.activity = guildSqaureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The path must match the route registered on the target screen, or ARouter finds nothing
        // to open.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/ApplyCreateGuildActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
