// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly crash reporting, not
// served here): nothing is reported anywhere; the settings given are kept so they can be read back.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {
    private static String appId;
    private static boolean debug;
    private static String userId;
    private static String deviceModel;
    private static final Map<String, String> userData = new HashMap<>();

    private CrashReport() {
    }

    /**
     * Only stores the app id and debug flag; the library starts capturing and reporting crashes
     * here.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static String getAppID() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void putUserData(Context context, String key, String value) {
        synchronized (userData) {
            userData.put(key, value);
        }
    }

    public static String getUserData(Context context, String key) {
        synchronized (userData) {
            return userData.get(key);
        }
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        CrashReport.deviceModel = deviceModel;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }
}
