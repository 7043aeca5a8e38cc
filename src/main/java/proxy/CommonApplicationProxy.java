/*
 * Is the common module that ModuleManager creates by reflection. It opens MMKV from the base
 * context and records itself and the application in onCreate. It also hands over one start task,
 * which first writes ARouter's route cache and then initialises ARouter. The WeChat API is made
 * lazily from the stored application, and the other lifecycle hooks do nothing.
 */
package proxy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import appinit.ModuleLifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The common module: it opens the key-value store (MMKV) as soon as the application has a context,
 * since the HTTP stack the application component builds in onCreate reads it, and starts the
 * router (ARouter) among the main-thread start tasks.
 */
public final class CommonApplicationProxy implements ModuleLifecycle {

    public static final String TAG = "CommonApplicationProxy";

    // The route index classes ARouter would find by scanning the app's dex files: its own
    // (interceptor service, path replacement) and the app's (com.alibaba.android.arouter.routes).
    public static final List<String> ROUTE_INDEX = Arrays.asList(
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app");

    // Set in onCreate; read by the screens that reach the module (e.g. WeChat sign-in).
    public static CommonApplicationProxy mCommonApplicationProxy;

    /**
     * Null until onCreate. getWxApi and the start task both read it, so both rely on onCreate
     * having run.
     */
    public Application application;

    private IWXAPI wxApi;

    /** The app's WeChat API (WeChat sign-in requests go through it), made on first use. */
    public IWXAPI getWxApi() {
        if (wxApi == null) {
            // Created once and reused afterwards; the null second argument passes no app id.
            wxApi = WXAPIFactory.createWXAPI(application, null);
        }
        return wxApi;
    }

    @Override
    public void onAttachBaseContext(Context context) {
        // Must run before anything reads MMKV. initialize returns the storage root directory,
        // which is logged.
        String root = MMKV.initialize(context);
        Log.d(TAG, "mmkv root: " + root);
    }

    @Override
    public void onCreate(Application application) {
        this.application = application;
        mCommonApplicationProxy = this;
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public List<Function0<String>> initByFrontDesk() {
        List<Function0<String>> tasks = new ArrayList<>();
        tasks.add(() -> {
            // The cache is written before ARouter.init, which reads it during init; swapping the
            // two would leave init scanning for routes.
            writeRouteCache(application);
            ARouter.init(application);
            // The returned text is what the caller of the start tasks receives.
            return "ARouter -->> init complete";
        });
        return tasks;
    }

    @Override
    public void initByBackstage() {
    }

    /**
     * ARouter reads its route index from this cache when the app's version is the one the cache was
     * written for; it scans the dex files only otherwise, and there are none under Robolectric.
     */
    public static void writeRouteCache(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info, ARouter will scan for its routes", e);
            // Without package info no cache is written, and ARouter scans as usual.
            return;
        }
        SharedPreferences cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        // The stored version name and code match the running app, so ARouter takes ROUTER_MAP as
        // its index. A null versionName is stored as the text null. commit writes synchronously,
        // so the values are stored before init runs.
        cache.edit()
                .putString("LAST_VERSION_NAME", String.valueOf(info.versionName))
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .putStringSet("ROUTER_MAP", new HashSet<>(ROUTE_INDEX))
                .commit();
    }
}
