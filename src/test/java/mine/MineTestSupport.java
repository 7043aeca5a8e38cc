package mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.mine.api.UserApi;
import okhttp3.OkHttpClient;
import repository.HeaderInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import userdata.UserSession;

/** The backend stand-in for the Mine tests, signed in as the seeded user 安娜. */
final class MineTestSupport {
    static final String PHONE = "13800000001";

    private MineTestSupport() {
    }

    /** Starts the backend, points the app at it and signs 安娜 in. */
    static Backend startSignedIn() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Backend backend = new Backend();
        backend.start();
        Backend.pointAppAt(backend.url());
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login(PHONE));
        login.setPhone(PHONE);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        return backend;
    }

    /** The Mine API service as the app builds it (session header, Gson), on this test's backend. */
    static UserApi userApi(Backend backend) {
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor()).build();
        return new Retrofit.Builder().baseUrl(backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
    }

    /** Runs the main looper until the condition holds (answers come from the loopback server). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
