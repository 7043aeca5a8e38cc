/*
 * Click callback on the guild square that opens the guild search page, handing over the loaded
 * guild list and the user's role through static fields of GuildSearchActivity.
 */
package app.guild.requests;

import android.view.View;

import com.star.cosmo.mine.bean.MyGuildItem;
import com.star.cosmo.mine.ui.guild.GuildSqaureActivity;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildSearchClick extends Lambda implements Function1 {
    public final GuildSqaureActivity activity;

    public GuildSearchClick(GuildSqaureActivity guildSqaureActivity) {
        super(1);
        this.activity = guildSqaureActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Both statics are assigned before navigation, so they are in place when the search screen
        // starts; the list is the same instance the square activity holds.
        GuildSearchActivity.ALL_GUILDS = this.activity.guilds;
        GuildSearchActivity.TYPE = this.activity.getRole();
        MyGuildItem myGuildItem = (MyGuildItem) this.activity.myGuild.getValue();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().getClass();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/GuildSearchActivity").navigation(this.activity);
        return Unit.INSTANCE;
    }
}
