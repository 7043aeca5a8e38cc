/*
 * Click callback on MyGuildActivity that opens the guild data page, sending the current guild
 * serialized to JSON under "extraCommon".
 */
package app.guild.requests;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildDataNavigator extends Lambda implements Function1 {
    public final MyGuildActivity activity;

    public GuildDataNavigator(MyGuildActivity myGuildActivity) {
        super(1);
        this.activity = myGuildActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Postcard route = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/GuildDataActivity");
        MyGuildActivity myGuildActivity = this.activity;
        GuildItem guildItem = myGuildActivity.getGuildItem();
        // Throws a NullPointerException when getGuildItem returns null, before any navigation
        // starts.
        Intrinsics.checkNotNullExpressionValue(guildItem, "guildItem");
        // The guild is sent as a JSON string rather than as an object, so the target page gets a
        // copy built from GuildItem's serialized fields.
        route.withString("extraCommon", MainKt.toJson(guildItem)).navigation(myGuildActivity);
        return Unit.INSTANCE;
    }
}
