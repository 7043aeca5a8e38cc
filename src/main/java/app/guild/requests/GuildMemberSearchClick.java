/*
 * Click callback on MyGuildActivity that opens the guild member search page: the member list goes
 * through a static field, the user's role and the guild JSON through route extras.
 */
package app.guild.requests;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.ui.guild.MyGuildActivity;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;
import router.ArouterRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuildMemberSearchClick extends Lambda implements Function1 {
    public final MyGuildActivity activity;

    public GuildMemberSearchClick(MyGuildActivity myGuildActivity) {
        super(1);
        this.activity = myGuildActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Assigned before navigate, so the static list is already in place when the search screen
        // starts; it holds the same list instance as the activity.
        GuildMemberSearchActivity.ALL_MEMBERS = this.activity.members;
        // The role is sent as an int under "extraContent" and the guild as JSON under
        // "extraCommon".
        Postcard withInt = ArouterRouter.build("/module_mine/GuildMemberSearchActivity").withInt("extraContent", this.activity.getRole());
        GuildItem guildItem = this.activity.getGuildItem();
        Intrinsics.checkNotNullExpressionValue(guildItem, "guildItem");
        withInt.withString("extraCommon", MainKt.toJson(guildItem)).navigation(this.activity);
        return Unit.INSTANCE;
    }
}
