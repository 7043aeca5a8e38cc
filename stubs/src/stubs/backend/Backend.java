// Stand-in for the app's REST backend (the server behind RoomApi, UserApi, GuildApi, HomeApi and the
// common/config calls): an OkHttp MockWebServer on loopback whose Dispatcher routes each POST by path to a
// handler that computes the answer {"code":200,"msg":...,"data":...} from the request and the kept State.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend stand-in. {@code new Backend().start()} serves on 127.0.0.1 at a free port; {@link #url()}
 * is the base URL the app's Retrofit takes, {@link #pointAppAt(String)} stores it where the app reads it.
 * Endpoints live in a route table (path without the leading slash to handler) filled by the *Routes
 * classes; other stand-ins add theirs with {@link #route(String, Route)}.
 */
public final class Backend {
    /** The MMKV store and key that webconfig.Loader reads the API base URL from. */
    public static final String CONFIG_STORE = "mmkv.config";
    public static final String KEY_URL = "key_url";

    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final MockWebServer server = new MockWebServer();
    private final State state = new State();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    public Backend() {
        Seed.seed(state);
        CommonRoutes.register(this);
        UserRoutes.register(this);
        RoomRoutes.register(this);
        Room2Routes.register(this);
        GuildRoutes.register(this);
        HomeRoutes.register(this);
        MainRoutes.register(this);
        MineRoutes.register(this);
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        SquareRoutes.register(this);
        MessageRoutes.register(this);
        SearchRoutes.register(this);
        BusinessRoutes.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Adds or replaces the handler of a path ("v1/room/getRoomInfo"; a leading slash is ignored). */
    public void route(String path, Route handler) {
        routes.put(strip(path), handler);
    }

    public Set<String> paths() {
        return routes.keySet();
    }

    // The app reads its base URL once per process, and Robolectric keeps a sandbox's statics from one
    // test class to the next: a start takes the port of the start before while that port is free. The
    // port is always given, so the server binds it with SO_REUSEADDR and the next start can bind it too.
    private static int lastPort;

    public void start() throws IOException {
        int port = lastPort == 0 ? 0 : bindable(lastPort);
        lastPort = port != 0 ? port : bindable(0);
        server.start(LOOPBACK, lastPort);
        // the voice room's seat changes reach this backend, as Tencent's callbacks reach the server
        TRTCVoiceRoom.setServerCallback((roomId, index, seat) -> RoomRoutes.seatChanged(state, roomId, index, seat));
    }

    /** The port that a reusable loopback socket could bind ([port], or any when 0), or 0 when taken. */
    private static int bindable(int port) {
        try (java.net.ServerSocket probe = new java.net.ServerSocket()) {
            probe.setReuseAddress(true);
            probe.bind(new java.net.InetSocketAddress(LOOPBACK, port));
            return probe.getLocalPort();
        } catch (IOException taken) {
            return 0;
        }
    }

    /** Base URL ending in a slash, as the app's Retrofit expects: the loopback address, not a name. */
    public String url() {
        return new HttpUrl.Builder().scheme("http").host(LOOPBACK.getHostAddress()).port(server.getPort())
                .build().toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public State state() {
        return state;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Signs a user in by phone (made on first use) and returns the session token, as the SMS login does. */
    public String login(String phone) {
        synchronized (state) {
            return newSession(state, phone);
        }
    }

    static String newSession(State state, String phone) {
        State.User u = state.userOfPhone(phone);
        if (u == null) {
            u = state.newUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(token, u.id);
        return token;
    }

    /**
     * Points the app at a backend: writes the base URL under "key_url" of the "mmkv.config" MMKV store,
     * which webconfig.Loader reads. Called through reflection so that this package builds before the
     * MMKV stand-in exists; it needs MMKV's {@code mmkvWithID(String)} and {@code encode(String, String)}.
     */
    public static void pointAppAt(String url) {
        try {
            Class<?> mmkv = Class.forName("com.tencent.mmkv.MMKV");
            Object store = mmkv.getMethod("mmkvWithID", String.class).invoke(null, CONFIG_STORE);
            Method encode = mmkv.getMethod("encode", String.class, String.class);
            encode.invoke(store, KEY_URL, url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV is not available to store " + KEY_URL, e);
        }
    }

    /** Starts the stand-in, points the app at it when MMKV is there, and prints its URL. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            pointAppAt(backend.url());
        } catch (IllegalStateException e) {
            System.out.println("backend: " + e.getMessage());
        }
        System.out.println("backend: serving " + backend.paths().size() + " endpoints at " + backend.url());
        Thread.currentThread().join();
    }

    private static String strip(String path) {
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private MockResponse answer(RecordedRequest request) {
        String path = strip(request.getPath() == null ? "" : request.getPath());
        Route route = routes.get(path);
        if (route == null) {
            return reply(404, "接口不存在: " + path, null);
        }
        if (!"POST".equals(request.getMethod())) {
            return reply(405, "请求方式错误", null);
        }
        JsonObject body;
        try {
            String text = request.getBody().readUtf8();
            JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return reply(400, "请求格式错误", null);
        }
        String token = request.getHeader("token");
        if (token == null) {
            String auth = request.getHeader("Authorization");
            token = auth == null ? null : auth.replaceFirst("^Bearer\\s+", "");
        }
        if (token == null && body.has("token")) {
            token = body.get("token").getAsString();
        }
        synchronized (state) {
            try {
                Object data = route.handle(new Call(path, body, token, state));
                return reply(200, "success", data);
            } catch (Refusal r) {
                return reply(r.code, r.getMessage(), null);
            } catch (RuntimeException e) {
                return reply(500, "服务器错误: " + e, null);
            }
        }
    }

    private static MockResponse reply(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return new MockResponse()
                .setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }
}
