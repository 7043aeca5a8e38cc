package com.star.cosmo.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.Utils;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.gift.RoomConfig;
import app.room.manager.RoomRepository;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import repository.HeaderInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import room.api.RoomApi;
import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/**
 * The voice room opened by its route's activity (RoomCommonActivity, extra "extraRoomId") against
 * the backend stand-in and the voice room stand-in, signed in as a seeded user; the room view
 * model gets its repository as the app's ViewModelFactory builds it.
 */
abstract class RoomTestBase {
    final Backend backend = new Backend();
    State.User me;
    State.Room room;
    ActivityController<RoomCommonActivity> controller;

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        backend.start();
        Backend.pointAppAt(backend.url());
        String token = backend.login("13800000003");
        me = backend.state().userOfToken(token);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(me.id);
        info.setNick_name(me.nickname);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        TRTCVoiceRoom.sharedInstance(app).login(1400000001, String.valueOf(me.id), "sig-" + me.id, null);
        TRTCVoiceRoom.sharedInstance(app).setSelfProfile(me.nickname, me.avatar, null);
        for (State.Room r : backend.state().rooms.values()) {
            if (r.ownerId != me.id) {
                room = r;
                break;
            }
        }
    }

    @After
    public void stop() throws Exception {
        TRTCVoiceRoom.sharedInstance(RuntimeEnvironment.getApplication()).logout(null);
        TRTCVoiceRoom.destroySharedInstance();
        RoomConfig.INSTANCE.getSession().clear();
        backend.shutdown();
    }

    RoomApi roomApi() {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor()).build();
        return new Retrofit.Builder().baseUrl(backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RoomApi.class);
    }

    /** Opens the room of this id as the route does, and waits until its seats show. */
    RoomBaseFragment2 openRoom(int roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class)
                .putExtra("extraRoomId", roomId);
        controller = Robolectric.buildActivity(RoomCommonActivity.class, intent);
        RoomApi api = roomApi();
        new ViewModelProvider(controller.get(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                RoomRepository repository = new RoomRepository();
                repository.api = api;
                return (T) new RoomBaseViewModel(repository);
            }
        }).get(RoomBaseViewModel.class);
        controller.setup();
        RoomBaseFragment2 fragment = controller.get().getRoomFragment();
        try {
            waitFor(() -> fragment.getViewModel().roomInfo.getValue() != null
                    && fragment.getViewModel().seatList.getValue() != null);
        } catch (AssertionError e) {
            throw new AssertionError("room " + fragment.getViewModel().roomInfo.getValue() + " seats "
                    + fragment.getViewModel().seatList.getValue() + " error " + fragment.getViewModel().errorMessage.getValue());
        }
        return fragment;
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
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
