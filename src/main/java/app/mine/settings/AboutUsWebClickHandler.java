/*
 * Click callback on the about-us screen that picks a wallet or recharge web address from the
 * current session and opens it in the web page route, passing the address as the "url" extra.
 */
package app.mine.settings;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import userdata.UserSession;
import util.Utils;
import webconfig.H5Routes;

public final class AboutUsWebClickHandler extends Lambda implements Function1 {

    public final AboutUsActivity activity;

    public AboutUsWebClickHandler(AboutUsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        UserSession.Companion companion = UserSession.Companion;
        Postcard postcard;
        String rechargeUrl;
        // Order matters: each getter is called only after the previous step proved non-null; a
        // logged-in user with guild_id 1 goes to the wallet URL, while guild_id 0 or no login
        // falls through to the recharge URL.
        if (companion.getState().isLogin() && companion.getState().getLoginUserInfo() != null && companion.getState().getLoginUserInfo().getGuild() != null && companion.getState().getLoginUserInfo().getGuild().getGuild_id() > 0) {
            postcard = Utils.postcard("/module_web/WebActivity");
            rechargeUrl = H5Routes.walletUrl;
        } else {
            postcard = Utils.postcard("/module_web/WebActivity");
            rechargeUrl = H5Routes.rechargeUrl;
        }
        postcard.withString("url", rechargeUrl).navigation(this.activity);
        return Unit.INSTANCE;
    }
}
