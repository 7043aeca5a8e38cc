/*
 * OkHttp interceptor that copies each outgoing request, adds fixed device headers and the session
 * token when there is one, and passes the copy down the chain.
 */
package repository;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import userdata.UserSession;

/**
 * Adds the headers every API request carries: the signed-in user's token (none when signed out)
 * and what device and system the app runs on.
 */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any header of the same name the request already had, rather than
        // adding a second one.
        Request.Builder builder = chain.request().newBuilder()
                .header("platform", "android")
                .header("os-version", String.valueOf(Build.VERSION.SDK_INT))
                .header("device", String.valueOf(Build.MODEL));
        // Read on every request, so signing in or out takes effect from the next call. A null or
        // empty token adds no header.
        String token = UserSession.Companion.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
