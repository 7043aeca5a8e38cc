package com.star.cosmo.square;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import repository.HeaderInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import square.api.SquareApi;
import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/** Signed in as a seeded user against the backend stand-in; the square's view models use its SquareApi. */
abstract class SquareTestBase {
    final Backend backend = new Backend();
    State.User me;
    String token;

    @Before
    public void signIn() throws Exception {
        backend.start();
        Backend.pointAppAt(backend.url());
        signInAs("13800000003", 1);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.url())
                .client(new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(new HeaderInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        SquareApi api = retrofit.create(SquareApi.class);
        SquareTestApp.api = () -> api;
        SquareTestApp.retrofit = () -> retrofit;
    }

    void signInAs(String phone, int identityVerified) {
        token = backend.login(phone);
        me = backend.state().userOfToken(token);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(me.id);
        info.setNick_name(me.nickname);
        info.setIdentity_verified(identityVerified);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** The next activity the screen started (the router starts it after its interceptors, off the main thread). */
    static android.content.Intent nextStarted(android.app.Activity activity) {
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
