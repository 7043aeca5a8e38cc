package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.main.user.MainUserViewModel;
import com.star.cosmo.main.user.PersonalHomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.ApiService;
import moduleinit.LateApiHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** The user home page the routes open with "extraCommon", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalHomePageTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    /** The route's screen for [userId], with its view model over the backend (what app.di would give it). */
    private PersonalHomePageActivity open(int userId) {
        Postcard route = ARouter.getInstance().build("/module_main/PersonalHomePageActivity");
        LogisticsCenter.completion(route);
        assertEquals(PersonalHomePageActivity.class, route.getDestination());
        ActivityController<PersonalHomePageActivity> c = Robolectric.buildActivity(PersonalHomePageActivity.class,
                new Intent(start.app, PersonalHomePageActivity.class).putExtra("extraCommon", userId));
        String token = start.token;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        LateApiHolder holder = new LateApiHolder();
        holder.api = new Retrofit.Builder().baseUrl(start.backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        new ViewModelProvider(c.get().getViewModelStore(), new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> type) {
                return (T) new MainUserViewModel(holder);
            }
        }).get(MainUserViewModel.class);
        return c.setup().get();
    }

    @Test
    public void showsTheUserAndFollowsThem() throws Exception {
        start.prepare("13900000041");
        State.User anna = start.backend.state().userOfPhone("13800000001");
        PersonalHomePageActivity page = open(anna.id);
        TextView nickname = page.findViewById(R.id.tvNickname);
        MainStart.await(() -> nickname.getText().length() > 0);
        assertEquals(anna.nickname, nickname.getText().toString());
        TextView follow = page.findViewById(R.id.tvFollow);
        follow.performClick();
        MainStart.await(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(start.user.follows.contains(anna.id));
    }

    @Test
    public void anUnknownUserGetsTheServersMessage() throws Exception {
        start.prepare("13900000042");
        open(987654);
        MainStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
