/*
 * Answers ARouter's two lookups from one table. loadInto registers a group class for each first
 * path segment, and when ARouter first needs a group it calls that class, which calls loadGroup
 * with its name. loadGroup walks ROUTES, keeps the paths under that segment, loads each named
 * class by reflection and records it under its path, typed by its superclass. ROUTES is the only
 * state and is never written. Adding a route takes one table row, plus a group class and a key in
 * loadInto for a new segment.
 */
package com.alibaba.android.arouter.routes;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route index, in the form the ARouter compiler generates (a root naming each group, a
 * group class listing its paths), written by hand from the @Route paths the code names. ARouter
 * finds this class through the route cache that proxy.CommonApplicationProxy fills before
 * ARouter.init, since there are no dex files to scan under Robolectric.
 * A path whose class is not in the build is left out of its group, so navigating to it fails
 * with ARouter's "no route" message until the class exists.
 */
public class ARouter$$Root$$app implements IRouteRoot {

    // path, class carrying its @Route
    public static final String[][] ROUTES = {
            {"/module_account/LoginActivity", "com.valtedor.account.ui.account.LoginActivity"},
            {"/module_account/SecurityVerificationActivity", "com.valtedor.account.ui.account.SecurityVerificationActivity"},
            {"/module_account/NewMobileActivity", "com.valtedor.account.ui.account.NewMobileActivity"},
            {"/module_account/ChangeMobileActivity", "com.valtedor.account.ui.account.ChangeMobileActivity"},
            {"/module_account/LogoffAccountActivity", "com.valtedor.account.ui.account.LogoffAccountActivity"},
            {"/module_account/SettingLoginPasswordActivity", "com.valtedor.account.ui.account.SettingLoginPasswordActivity"},
            {"/module_account/SmsVerificationActivity", "com.valtedor.account.ui.account.SmsVerificationActivity"},
            {"/module_business/MyPrettyNumberFragment", "goods.GoodsFragment"},
            {"/module_business/NobleActivity", "com.star.cosmo.business.ui.noble.NobleActivity"},
            {"/module_common/ReportActivity", "com.star.cosmo.common.ui.ReportActivity"},
            {"/module_common/SvgaAnimationActivity", "com.star.cosmo.common.ui.CommonSvgaActivity"},
            {"/module_main/MainActivity", "com.star.cosmo.main.ui.MainActivity"},
            {"/module_main/PersonalHomePageActivity", "com.star.cosmo.main.user.PersonalHomePageActivity"},
            {"/module_main/RelationActivity", "com.star.cosmo.main.user.RelationActivity"},
            {"/module_message/MessageFragment", "com.star.cosmo.message.ui.MessageFragment"},
            {"/module_message/NoticeMessageActivity", "com.star.cosmo.message.ui.notice.NoticeMessageActivity"},
            {"/module_mine/AboutUsActivity", "com.star.cosmo.mine.ui.settings.AboutUsActivity"},
            {"/module_mine/AdolescentModelActivity", "com.star.cosmo.mine.ui.settings.AdolescentModelActivity"},
            {"/module_mine/AdolescentVerifyActivity", "com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity"},
            {"/module_mine/BlackListActivity", "com.star.cosmo.mine.ui.settings.BlackListActivity"},
            {"/module_mine/CareerInputActivity", "com.star.cosmo.mine.ui.settings.CareerInputActivity"},
            {"/module_mine/EditPersonalProfileActivity", "com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity"},
            {"/module_mine/GeneralSettingActivity", "com.star.cosmo.mine.ui.settings.GeneralSettingActivity"},
            {"/module_mine/GuildMemberSearchActivity", "com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity"},
            {"/module_mine/GuildSearchActivity", "com.star.cosmo.mine.ui.settings.GuildSearchActivity"},
            {"/module_mine/InputContentActivity", "com.star.cosmo.mine.ui.settings.InputContentActivity"},
            {"/module_mine/IntroduceInputActivity", "com.star.cosmo.mine.ui.settings.IntroduceInputActivity"},
            {"/module_mine/MessageNoticeActivity", "com.star.cosmo.mine.ui.settings.MessageNoticeActivity"},
            {"/module_mine/PrivacySettingActivity", "com.star.cosmo.mine.ui.settings.PrivacySettingActivity"},
            {"/module_mine/RealNameActivity", "com.star.cosmo.mine.ui.settings.RealNameActivity"},
            {"/module_mine/RealNameAuthenticationActivity", "com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity"},
            {"/module_mine/SecureActivity", "com.star.cosmo.mine.ui.settings.SecureActivity"},
            {"/module_mine/SetWalletPasswordActivity", "com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity"},
            {"/module_mine/SettingsActivity", "com.star.cosmo.mine.ui.settings.SettingsActivity"},
            {"/module_mine/RelationshipActivity", "com.star.cosmo.mine.ui.relationship.RelationshipActivity"},
            {"/module_mine/VisitorsActivity", "com.star.cosmo.mine.ui.relationship.VisitorsActivity"},
            {"/module_mine/ApplyCreateGuildActivity", "com.star.cosmo.mine.ui.guild.ApplyCreateGuildActivity"},
            {"/module_mine/GuildDataActivity", "com.star.cosmo.mine.ui.guild.GuildDataActivity"},
            {"/module_mine/GuildSqaureActivity", "com.star.cosmo.mine.ui.guild.GuildSqaureActivity"},
            {"/module_mine/GuildMessageActivity", "com.star.cosmo.mine.ui.guild.GuildMessageActivity"},
            {"/module_mine/JoinGuildActivity", "com.star.cosmo.mine.ui.guild.JoinGuildActivity"},
            {"/module_mine/MemberRoleMyGuildActivity", "com.star.cosmo.mine.ui.guild.MemberRoleMyGuildActivity"},
            {"/module_mine/MyGuildActivity", "com.star.cosmo.mine.ui.guild.MyGuildActivity"},
            {"/module_mine/DecorationActivity", "com.star.cosmo.mine.ui.decoration.DecorationActivity"},
            {"/module_mine/MyBackpackActivity", "com.star.cosmo.mine.ui.decoration.MyBackpackActivity"},
            {"/module_room/GlobalRankActivity", "com.star.cosmo.room.ui.rank.GlobalRankActivity"},
            {"/module_room/MusicRoomActivity", "com.star.cosmo.room.ui.music.MusicRoomActivity"},
            {"/module_room/VoiceRoomRankActivity", "com.star.cosmo.room.ui.rank.room.VoiceRoomRankActivity"},
            {"/module_room/RoomCommonActivity", "com.star.cosmo.room.ui.roombase.RoomCommonActivity"},
            {"/module_search/SearchActivity", "com.star.cosmo.search.ui.SearchActivity"},
            {"/module_square/CommentActivity", "com.star.cosmo.square.ui.CommentActivity"},
            {"/module_square/SquareFragment", "app.square.coroutines.SquareFragment"},
            {"/module_square/publishPosterActivity", "com.star.cosmo.square.ui.PublishPosterActivity"},
            {"/module_wallet/BillActivity", "com.star.cosmo.wallet.ui.BillActivity"},
            {"/module_wallet/FirstChargeWalletServiceImpl", "com.star.cosmo.wallet.arouter.FirstChargeWalletServiceImpl"},
            {"/module_wallet/WalletActivity", "com.star.cosmo.wallet.ui.WalletActivity"},
            {"/module_wallet/WalletActivityV2", "com.star.cosmo.wallet.ui.WalletActivityV2"},
            {"/module_web/WebActivity", "com.star.cosmo.web.ui.WebActivity"},
            {"/module_web/WebActivityV2", "com.star.cosmo.web.ui.WebActivity"},
            {"/tuichat/TUIC2CChatActivity", "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity"},
    };

    /**
     * Every key must be a first path segment used in ROUTES and must point to the group class that
     * passes the same name to loadGroup. ARouter finds a path's group by that segment, so a row
     * under a segment with no key here is never reached.
     */
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Keys are plain group names without slashes, the same strings the group classes pass to
        // loadGroup.
        routes.put("module_account", ARouter$$Group$$module_account.class);
        routes.put("module_business", ARouter$$Group$$module_business.class);
        routes.put("module_common", ARouter$$Group$$module_common.class);
        routes.put("module_main", ARouter$$Group$$module_main.class);
        routes.put("module_message", ARouter$$Group$$module_message.class);
        routes.put("module_mine", ARouter$$Group$$module_mine.class);
        routes.put("module_room", ARouter$$Group$$module_room.class);
        routes.put("module_search", ARouter$$Group$$module_search.class);
        routes.put("module_square", ARouter$$Group$$module_square.class);
        routes.put("module_wallet", ARouter$$Group$$module_wallet.class);
        routes.put("module_web", ARouter$$Group$$module_web.class);
        // tuichat holds only the chat page path, whose class comes from the chat UI library.
        routes.put("tuichat", ARouter$$Group$$tuichat.class);
    }

    /**
     * Puts each path of the group whose class is in the build into the atlas, typed by its class.
     */
    public static void loadGroup(String group, Map<String, RouteMeta> atlas) {
        // The whole table is scanned for each group, and rows go into the atlas in table order.
        // Two rows with the same path would leave the later one. Two paths may share a class, as
        // "/module_web/WebActivity" and "/module_web/WebActivityV2" do, and each still gets its
        // own entry.
        for (String[] route : ROUTES) {
            String path = route[0];
            // Matching on slash, group, slash keeps one group from taking another's rows when one
            // name is a prefix of another. For group module_web, "/module_web/WebActivity"
            // matches, while "/module_webx/A" or a path without the leading slash would not.
            if (!path.startsWith("/" + group + "/")) {
                continue;
            }
            Class<?> destination;
            try {
                // Class.forName loads and initializes the class, so a destination's static
                // initializers run when its group loads, possibly before that very path is
                // navigated.
                destination = Class.forName(route[1]);
            } catch (ClassNotFoundException e) {
                // Only this row is skipped, and the rest of the group still loads. The warning
                // names both the path and the class.
                Log.w("ARouter::", "route " + path + " left out: " + route[1] + " is not in the build");
                continue;
            }
            RouteType type;
            // Checks run Activity, then androidx Fragment, then IProvider, and the first match
            // wins. ARouter then starts an activity, creates a fragment instance or creates and
            // initializes a provider according to this type.
            if (Activity.class.isAssignableFrom(destination)) {
                type = RouteType.ACTIVITY;
            } else if (Fragment.class.isAssignableFrom(destination)) {
                type = RouteType.FRAGMENT;
            } else if (IProvider.class.isAssignableFrom(destination)) {
                type = RouteType.PROVIDER;
            } else {
                // A class of none of the three kinds still registers its path, so the route is
                // found but ARouter has no start action for that type.
                type = RouteType.UNKNOWN;
            }
            // No parameter-type map is recorded. -1 and Integer.MIN_VALUE are the priority and
            // extras values @Route takes when none are given. put replaces any earlier meta for
            // the same path.
            atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
        }
    }
}
