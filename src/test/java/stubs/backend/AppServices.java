/*
 * Holds one Backend and, once start() has run, the app's Dagger component, from which the tests
 * take their Retrofit services. signIn swaps the stored session, so each later call carries the
 * token of the user signed in last. call and ok run a single suspend service method to completion
 * on the test thread, and ok also fails the test on any code but 200.
 */
package stubs.backend;

import app.di.AppComponent;
import app.repository.BaseRepository;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.tencent.mmkv.MMKV;

import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import userdata.UserSession;

/**
 * The app's own Retrofit services, taken from the AppComponent of the manifest's Application, against
 * a started Backend: the test class loads the application lazily, so the base-URL setting is written
 * before the app builds its HTTP stack. Signing in stores the session the header interceptor reads.
 */
final class AppServices {
    final Backend backend = new Backend();
    /**
     * Null until start() has run, so reading a service before then throws a NullPointerException.
     */
    AppComponent component;

    void start() throws Exception {
        backend.start();
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
        // Under the lazy setting this is the first getApplication call, so the application and its
        // component are created only here, after the base address has been set.
        component = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Signs [phone] in on the backend and stores the session as the login screen does; its token. */
    String signIn(String phone) {
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login(phone));
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        return login.getToken();
    }

    static RequestBody body(String json) throws Exception {
        return BaseRepository.toRequestBody(new JSONObject(json));
    }

    /** One suspend method of a service, called with its continuation. */
    interface Call {
        Object invoke(Continuation<Object> continuation) throws Exception;
    }

    /** Runs one suspend call of a service and returns its answer. */
    @SuppressWarnings("unchecked")
    static <T> BaseResponse<T> call(Call call) throws Exception {
        // The cast is unchecked: a wrong T shows up only where the data is used, as a
        // ClassCastException.
        return (BaseResponse<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return call.invoke((Continuation<Object>) continuation);
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failing call reaches the test
                // as a RuntimeException wrapping the thrown one.
                throw new RuntimeException(e);
            }
        });
    }

    /** The data of an answer that must have code 200. */
    static <T> T ok(Call service) throws Exception {
        BaseResponse<T> answer = AppServices.<T>call(service);
        if (answer.getCode() != 200) {
            // ok therefore never returns for a refused request; tests that expect a refusal use
            // call and check the code themselves.
            throw new AssertionError("answered " + answer.getCode() + " " + answer.getMsg());
        }
        return answer.getData();
    }

    void stop() throws Exception {
        backend.shutdown();
    }
}
