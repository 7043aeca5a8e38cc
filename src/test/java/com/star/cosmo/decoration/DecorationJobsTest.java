package com.star.cosmo.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.mine.bean.DecorationItem;
import com.star.cosmo.mine.ui.decoration.DecorationViewModel;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.LaunchRequestKt;
import app.decoration.ui.ApiHolderBase;
import app.decoration.ui.BackpackLoadCoroutine;
import app.decoration.ui.BuyGoodsCoroutine;
import app.decoration.ui.FetchDecorationsCoroutine;
import app.ktx.ViewModelLauncher;
import app.mine.api.UserApi;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import repository.HeaderInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/**
 * The decoration store's jobs through its view model (DecorationViewModel over UserApi, as the
 * app's ViewModel factory builds it) against the backend stand-in: the goods of a tab, buying with
 * diamonds (refused when they don't suffice) and the bought goods in the user's backpack. The store
 * screen itself waits for classes of the room screens its shared click listeners name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecorationJobsTest {
    private final Backend backend = new Backend();
    private State.User me;
    private DecorationViewModel model;
    private FragmentActivity owner;

    @Before
    public void signIn() throws Exception {
        MMKV.initialize(new File(RuntimeEnvironment.getApplication().getFilesDir(), "mmkv").getAbsolutePath());
        backend.start();
        String token = backend.login("13800000001");
        me = backend.state().userOfToken(token);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        ApiHolderBase repository = new ApiHolderBase();
        repository.api = new Retrofit.Builder().baseUrl(backend.url())
                .client(new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
        model = new DecorationViewModel(repository);
        owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        UserSession.Companion.getInstance().clear();
        backend.shutdown();
    }

    @Test
    public void storeTabListsItsGoods() throws Exception {
        ViewModelLauncher.launch(model, new FetchDecorationsCoroutine(model, 1, 1, null));
        waitFor(() -> model.goods.getValue() != null);
        List<DecorationItem> goods = model.goods.getValue();
        assertFalse(goods.isEmpty());
        for (DecorationItem item : goods) {
            assertEquals(1, item.getGoodsType());
        }
    }

    @Test
    public void buyingTakesDiamondsAndFillsTheBackpack() throws Exception {
        State.Goods frame = goodsOfType(1);
        me.diamond = frame.price + 10;
        List<BaseResponse<Empty>> answers = buy(frame.id);
        assertEquals(200, answers.get(0).getCode());
        assertEquals(10, me.diamond);

        List<List<GoodsItem>> pages = new ArrayList<>();
        ViewModelLauncher.launch(model, new BackpackLoadCoroutine(model, me.id, 1, 1, new LiveRequestCallback<List<GoodsItem>>(owner) {
            @Override
            public void onSuccessful(BaseResponse<List<GoodsItem>> response) {
                pages.add(response.getData());
            }
        }, null));
        waitFor(() -> !pages.isEmpty());
        assertEquals(frame.id, pages.get(0).get(0).getGoodsId());
    }

    @Test
    public void buyingWithTooFewDiamondsIsRefused() throws Exception {
        State.Goods frame = goodsOfType(1);
        me.diamond = frame.price - 1;
        List<BaseResponse<Empty>> answers = buy(frame.id);
        assertEquals("钻石不足", answers.get(0).getMsg());
        assertTrue(me.backpack.isEmpty());
        assertEquals(frame.price - 1, me.diamond);
    }

    private List<BaseResponse<Empty>> buy(int goodsId) throws InterruptedException {
        List<BaseResponse<Empty>> answers = new ArrayList<>();
        LiveRequestCallback<Empty> callback = new LiveRequestCallback<Empty>(owner) {
            @Override
            public void onSuccessful(BaseResponse<Empty> response) {
                answers.add(response);
            }
        };
        LaunchRequestKt.launchRequest(model, () -> new BuyGoodsCoroutine(model, goodsId, callback));
        waitFor(() -> !answers.isEmpty());
        return answers;
    }

    private State.Goods goodsOfType(int type) {
        for (State.Goods g : backend.state().goods.values()) {
            if (g.type == type) {
                return g;
            }
        }
        throw new AssertionError("no goods of type " + type);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
