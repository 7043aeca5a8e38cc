package repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.repository.BaseRepository;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import userdata.UserSession;
import webconfig.ServerUrl;

/**
 * A request of the common API goes from the base address of the "mmkv.config" store through OkHttp
 * (with the header interceptor), Retrofit and Gson to a server on loopback, and its answer comes
 * back into a LiveRequestCallback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonApiRequestTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void bindChannelCodeReachesTheServerAndComesBackIntoTheCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{}}"));
        server.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.mmkvWithID("mmkv.config").encode("key_url", server.url("/").toString());
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken("token-1");
        UserSession.Companion.getInstance().saveLoginUserInfo(login);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        CommonApiService api = new Retrofit.Builder()
                .baseUrl((String) ServerUrl.serverUrl.getValue())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CommonApiService.class);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Object> received = new ArrayList<>();
        LiveRequestCallback<Empty> callback = new LiveRequestCallback<Empty>(activity) {
            @Override
            public void onSuccessful(BaseResponse<? extends Empty> response) {
                received.add(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                received.add(throwable);
            }
        };

        RequestBody body = BaseRepository.toRequestBody(new JSONObject().put("code", "ABC123"));
        Object response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.bindChannelCode(body, continuation));
        callback.postValue(response);
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/v1/user/bindChannelCode", request.getPath());
        assertEquals("token-1", request.getHeader("token"));
        assertEquals("{\"code\":\"ABC123\"}", request.getBody().readUtf8());
        assertEquals(1, received.size());
        assertEquals(200, ((BaseResponse<?>) received.get(0)).getCode());
        assertEquals("ok", ((BaseResponse<?>) received.get(0)).getMsg());
    }
}
