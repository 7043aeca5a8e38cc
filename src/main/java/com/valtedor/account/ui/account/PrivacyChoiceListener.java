/*
 * Handles the user's answer in the login screen's privacy dialog. Choice 0 records consent in the
 * MMKV store "mmkv.config", refreshes the tab adapter, starts crash reporting and then calls
 * LoginActivity.onPrivacyAgreed. Choice 1 closes the login activity, and any other value does
 * nothing.
 */
package com.valtedor.account.ui.account;

import android.content.Context;
import android.os.Build;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import app.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

import userdata.UserSession;

public final class PrivacyChoiceListener implements PrivacyDialog.Listener {
    public final LoginActivity loginActivity;
    public final LoginActivity.TabAdapter adapter;

    public PrivacyChoiceListener(LoginActivity loginActivity2, LoginActivity.TabAdapter adapter2) {
        this.loginActivity = loginActivity2;
        this.adapter = adapter2;
    }

    @Override
    public final void onPrivacyChoice(int i) {
        LoginActivity loginActivity2 = this.loginActivity;
        if (i != 0) {
            if (i == 1) {
                loginActivity2.finish();
            }
        } else {
            // Crash reporting is set up only inside this accept branch, so it starts once the user
            // has agreed and not before.
            MMKV mmkv = MMKV.mmkvWithID("mmkv.config");
            Intrinsics.checkNotNull(mmkv);
            mmkv.putBoolean("mmkv.privacy", true);
            loginActivity2.privacyAccepted = true;
            // Rebinds the adapter's items after privacyAccepted has changed.
            this.adapter.notifyDataSetChanged();
            Context context = BaseApplication.appContext;
            CrashReport.initCrashReport(BaseApplication.Companion.getContext(), BaseApplication.Companion.getContext().getString(R.string.BUGLY_APP_ID), true);
            UserSession.Companion companion = UserSession.Companion;
            // User details are attached only when a session is logged in; the null checks throw if
            // the session reports a login but holds no login info or user info.
            if (companion.getInstance().isLogin()) {
                LoginUserInfoBean b = companion.getInstance().getLoginUserInfo();
                Intrinsics.checkNotNull(b);
                UserInfoBean userInfo = b.getUserInfo();
                Intrinsics.checkNotNull(userInfo);
                CrashReport.setUserId(String.valueOf(userInfo.getUser_id()));
                CrashReport.putUserData(BaseApplication.Companion.getInstance(), "username", userInfo.getNick_name());
                BaseApplication application = BaseApplication.Companion.getInstance();
                String str = Build.MODEL;
                // replaceAll with "\\s*" removes every whitespace character, so a model string "AB
                // 12 C" becomes "AB12C"; a null model becomes an empty string.
                CrashReport.setDeviceModel(application, str != null ? str.trim().replaceAll("\\s*", "") : "");
            }
            // Runs last, after consent is stored and crash reporting is configured.
            LoginActivity.onPrivacyAgreed();
        }
    }
}
