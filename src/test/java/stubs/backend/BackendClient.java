package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to a started Backend the way the app's Retrofit services do (POST, JSON body, "token"
 * header). The services themselves (RoomApi, UserApi, GuildApi, HomeApi) are not in the build yet:
 * their reply beans are missing, so the tests call the same paths over raw HTTP.
 */
final class BackendClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();
    private final String url;

    BackendClient(Backend backend) {
        this.url = backend.url();
    }

    /** The whole answer {code, msg, data}. */
    JsonObject post(String path, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(url + path).post(RequestBody.create(json, JSON));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The data of an answer that must have code 200. */
    JsonObject ok(String path, String token, String json) throws IOException {
        JsonObject answer = post(path, token, json);
        if (answer.get("code").getAsInt() != 200) {
            throw new AssertionError(path + " answered " + answer);
        }
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }
}
