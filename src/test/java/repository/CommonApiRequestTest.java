package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.COSCredential;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import userdata.UserSession;
import webconfig.ServerUrl;

/**
 * A request of the common API goes from the base address of the "mmkv.config" store through OkHttp
 * (with the header interceptor adding the session's token), Retrofit and Gson to the backend
 * stand-in on loopback, and its answer comes back into a LiveRequestCallback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonApiRequestTest {
    private final Backend backend = new Backend();

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void signedInRequestReachesTheBackendAndComesBackIntoTheCallback() throws Exception {
        backend.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Backend.pointAppAt(backend.url());
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login("13800000001"));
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
        LiveRequestCallback<COSCredential> callback = new LiveRequestCallback<COSCredential>(activity) {
            @Override
            public void onSuccessful(BaseResponse<COSCredential> response) {
                received.add(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                received.add(throwable);
            }
        };

        Object response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getCosCredential(continuation));
        callback.postValue(response);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        BaseResponse<?> answer = (BaseResponse<?>) received.get(0);
        assertEquals(200, answer.getCode());
        COSCredential credential = (COSCredential) answer.getData();
        assertTrue(credential.getCredentials().getTmpSecretId().startsWith("id-"));
    }
}
