/*
 * Click callback on MyGuildActivity that opens the guild message page for the current guild,
 * sending that guild as JSON under "extraCommon".
 */
package app.guild.requests;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;
import router.ArouterRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildMessageClick extends Lambda implements Function1 {
    public final MyGuildActivity activity;

    public GuildMessageClick(MyGuildActivity myGuildActivity) {
        super(1);
        this.activity = myGuildActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MyGuildActivity myGuildActivity = this.activity;
        // Clicks made before the guild item exists do nothing, which also keeps the not-null check
        // below from throwing.
        if (myGuildActivity.getGuildItem() != null) {
            Postcard build = ArouterRouter.build("/module_mine/GuildMessageActivity");
            GuildItem guildItem = myGuildActivity.getGuildItem();
            Intrinsics.checkNotNullExpressionValue(guildItem, "guildItem");
            build.withString("extraCommon", MainKt.toJson(guildItem)).navigation(myGuildActivity);
        }
        return Unit.INSTANCE;
    }
}
