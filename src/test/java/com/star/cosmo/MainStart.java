package com.star.cosmo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import api.ApiService;

import app.base.BaseApplication;
import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HomeRepository;
import app.home.api.HomeApi;
import app.mine.api.UserApi;
import app.mine.ui.MineApiHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.home.ui.HomeViewModel;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.main.ui.MainViewModel;
import com.star.cosmo.mine.ui.MineFragment;
import com.star.cosmo.mine.ui.MineViewModel;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import moduleinit.LateApiHolder;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import proxy.CommonApplicationProxy;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/**
 * Starts the main screen for a signed-in user against the backend stand-in. The app's DI (app.di)
 * is not in the build yet, so this does what it would: the route index for ARouter, and the main
 * screen's and home pages' view models over Retrofit services pointed at the backend, put in their
 * stores before the screens ask for them.
 */
final class MainStart {

    final Backend backend = new Backend();
    Application app;
    ActivityController<MainActivity> controller;
    MainActivity main;
    State.User user;
    String token;
    ViewModelProvider.Factory factory;

    MainActivity start(String phone) throws Exception {
        prepare(phone);
        return launch();
    }

    /** Backend up, ARouter on the app's route index, [phone]'s session stored. */
    void prepare(String phone) throws Exception {
        backend.start();
        app = RuntimeEnvironment.getApplication();
        // What the app's BaseApplication sets in attachBaseContext (the tab bar's vibrator reads it).
        BaseApplication.appContext = app;
        // The ticker of an earlier test's screen is gone.
        globalmsg.GlobalMessageManager.Companion.getInstance().onMessage = null;
        MMKV.initialize(new File(app.getFilesDir(), "mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
        CommonApplicationProxy.writeRouteCache(app);
        ARouter.init(app);
        // ARouter keeps the first test's application otherwise.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);

        token = backend.login(phone);
        user = backend.state().userOfPhone(phone);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(user.id);
        info.setNick_name(user.nickname);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setPhone(phone);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        ApiService mainApi = retrofit.create(ApiService.class);
        factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass == HomeViewModel.class) {
                    HomeRepository repository = new HomeRepository();
                    repository.api = homeApi;
                    return (T) new HomeViewModel(repository);
                }
                if (modelClass == MineViewModel.class) {
                    MineApiHolder mine = new MineApiHolder();
                    mine.api = retrofit.create(UserApi.class);
                    return (T) new MineViewModel(mine);
                }
                LateApiHolder holder = new LateApiHolder();
                holder.api = mainApi;
                return (T) new MainViewModel(holder);
            }
        };
    }

    /** Puts the view models a screen or page asks for in its store. */
    void provide(ViewModelStoreOwner owner, Class<? extends ViewModel> type) {
        new ViewModelProvider(owner.getViewModelStore(), factory).get(type);
    }

    MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class);
        main = controller.get();
        provide(main, MainViewModel.class);
        provide(main, HomeViewModel.class);
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                if (f instanceof HomeFragment || f instanceof HomeFragment2) {
                    provide(f, HomeViewModel.class);
                } else if (f instanceof MineFragment) {
                    provide(f, MineViewModel.class);
                }
            }
        }, true);
        controller.setup();
        idle();
        return main;
    }

    /** Runs the main looper until [done] holds (requests answer on OkHttp's threads) or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // the looper's clock moves on with the wait (the follow requests wait 300 ms first)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() throws Exception {
        if (app == null) {
            return;
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UserSession.Companion.getInstance().clear();
        backend.shutdown();
    }
}
