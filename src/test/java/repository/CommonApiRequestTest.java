/*
 * Prepares the backend, the MMKV store, the base address and a signed-in session before anything
 * asks for the application. It then takes the common API service from the app's component, runs
 * its suspend getCosCredential call to completion, and feeds the result to a callback bound to a
 * resumed activity. The callback records whatever it is given, so the assertions can tell a
 * success from a failure and see that exactly one delivery happened once the main looper has run.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import app.di.AppComponent;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.COSCredential;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.tencent.mmkv.MMKV;

import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;
import userdata.UserSession;

/**
 * A request of the common API, through the manifest Application's own Retrofit service, goes from
 * the base address of the "mmkv.config" store through OkHttp (with the header interceptor adding
 * the session's token), Retrofit and Gson to the backend
 * stand-in on loopback, and its answer comes back into a LiveRequestCallback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommonApiRequestTest {
    /**
     * A new Backend per test instance; tearDown shuts it down after every test, including one that
     * failed midway.
     */
    private final Backend backend = new Backend();

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void signedInRequestReachesTheBackendAndComesBackIntoTheCallback() throws Exception {
        backend.start();
        // Creates the folder under Robolectric's temp directory that holds the MMKV files; MMKV
        // has to be initialized before pointAppAt writes the base address into its store.
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login("13800000001"));
        UserSession.Companion.getInstance().saveLoginUserInfo(login);

        // With LazyApplication ON, this getApplication call is the one that first creates the
        // application, so every setting written above is in place when its HTTP stack is built.
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        CommonApiService api = component.commonApiService.get();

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

        // runBlocking holds the test thread until the suspend call ends, with the coroutine's
        // continuation passed as the hidden last argument of the Kotlin suspend method; the result
        // is the raw response object.
        Object response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getCosCredential(continuation));
        callback.postValue(response);
        // postValue only queues the delivery for the main thread; idling the main looper runs it
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        BaseResponse<?> answer = (BaseResponse<?>) received.get(0);
        assertEquals(200, answer.getCode());
        COSCredential credential = (COSCredential) answer.getData();
        assertTrue(credential.getCredentials().getTmpSecretId().startsWith("id-"));
    }
}
