// Stand-in for one request to the app's REST backend: the JSON body, the caller's session and the state.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A parsed request: path, JSON body, session token and the shared server state. */
public final class Call {
    public final String path;
    public final JsonObject body;
    public final String token;
    public final State state;

    Call(String path, JsonObject body, String token, State state) {
        this.path = path;
        this.body = body;
        this.token = token;
        this.state = state;
    }

    public boolean has(String name) {
        return body.has(name) && !body.get(name).isJsonNull();
    }

    public String str(String name, String def) {
        if (!has(name)) {
            return def;
        }
        JsonElement e = body.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A required string field; refused when absent or blank. */
    public String str(String name) {
        String s = str(name, null);
        if (s == null || s.trim().isEmpty()) {
            throw Refusal.bad("缺少参数 " + name);
        }
        return s;
    }

    public int num(String name, int def) {
        if (!has(name)) {
            return def;
        }
        try {
            return (int) Double.parseDouble(body.get(name).getAsString().trim());
        } catch (RuntimeException e) {
            throw Refusal.bad("参数错误 " + name);
        }
    }

    /** A required integer field; refused when absent or not a number. */
    public int num(String name) {
        if (!has(name)) {
            throw Refusal.bad("缺少参数 " + name);
        }
        return num(name, 0);
    }

    public JsonArray array(String name) {
        if (!has(name)) {
            return new JsonArray();
        }
        JsonElement e = body.get(name);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The signed-in user of this request's token; refused with 401 without a valid session. */
    public State.User me() {
        State.User u = state.userOfToken(token);
        if (u == null) {
            throw new Refusal(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user named by a body field, or refused when unknown. */
    public State.User user(String field) {
        return state.user(num(field));
    }

    /** The room named by "room_id", or refused when unknown. */
    public State.Room room() {
        return state.room(num("room_id"));
    }
}
