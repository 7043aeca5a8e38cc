/*
 * No-argument callback on the about-us screen. It opens the web page route with a wallet or
 * recharge address chosen from the login session. It then shows a log line with the app version,
 * build type, debug flag, server URL and COS bucket.
 */
package app.mine.settings;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.AppUtils;
import com.star.cosmo.common.ktx.AppSessionKt;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;
import app.renvarex.CosConstants;
import kotlin.jvm.functions.Function0;
import toast.ToastHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import userdata.UserSession;
import util.Utils;
import webconfig.H5Routes;
import webconfig.ServerUrl;

public final class AboutUsVersionHandler extends Lambda implements Function0 {

    public final AboutUsActivity activity;

    public AboutUsVersionHandler(AboutUsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UserSession.Companion companion = UserSession.Companion;
        Postcard postcard;
        String rechargeUrl;
        // Guild members (logged in, with user info, a guild object and guild_id above 0) get the
        // wallet URL, and anyone else, such as a user with guild_id 0, gets the recharge URL; the
        // && chain stops before any null is dereferenced.
        if (companion.getState().isLogin() && companion.getState().getLoginUserInfo() != null && companion.getState().getLoginUserInfo().getGuild() != null && companion.getState().getLoginUserInfo().getGuild().getGuild_id() > 0) {
            postcard = Utils.postcard("/module_web/WebActivityV2");
            rechargeUrl = H5Routes.walletUrl;
        } else {
            postcard = Utils.postcard("/module_web/WebActivityV2");
            rechargeUrl = H5Routes.rechargeUrl;
        }
        postcard.withString("url", rechargeUrl).navigation(this.activity);
        ToastHelper.showLog("appVersionName:" + AppUtils.getAppVersionName() + "|AppType:release|isTestingEnv:" + AppSessionKt.isDebug() + "|url:" + ((String) ServerUrl.serverUrl.getValue()) + "|Cos:" + CosConstants.BUCKET);
        return Unit.INSTANCE;
    }
}
