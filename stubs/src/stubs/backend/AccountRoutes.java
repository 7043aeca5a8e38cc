// Stand-in for the REST backend's account side, the endpoints of account.AccountApiService: sign-in with
// the phone and login password, the SMS identity check, binding a new mobile, setting the login password
// and deleting the account. SMS sending and SMS sign-in are CommonRoutes' (v1/login/*) and UserRoutes'
// (v1/user/send_code_to_user); the codes "sent" stay in State.smsCodes (Backend.lastSmsCode reads them).
package stubs.backend;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/** AccountApiService endpoints (v1/account/*). Login passwords are kept per State, by user id. */
public final class AccountRoutes {
    /** The rule the app checks before it sends a new password: 8 to 16 letters of both cases and digits. */
    static final String PASSWORD_RULE = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$";

    private static final Map<State, Map<Integer, String>> PASSWORDS = new WeakHashMap<>();

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/account/login", AccountRoutes::login);
        b.route("v1/account/checkCode", AccountRoutes::checkCode);
        b.route("v1/account/changeMobile", AccountRoutes::changeMobile);
        b.route("v1/account/logoff", AccountRoutes::logoff);
        b.route("v1/account/setLoginPassword", AccountRoutes::setLoginPassword);
    }

    static synchronized Map<Integer, String> passwords(State state) {
        return PASSWORDS.computeIfAbsent(state, s -> new HashMap<>());
    }

    /** Gives the user of a phone a login password (for a test's set-up); false when no user has the phone. */
    public static boolean setPassword(State state, String phone, String password) {
        synchronized (state) {
            State.User u = state.userOfPhone(phone);
            if (u == null) {
                return false;
            }
            passwords(state).put(u.id, password);
            return true;
        }
    }

    /** The login password of a phone's user, or null. */
    public static String password(State state, String phone) {
        synchronized (state) {
            State.User u = state.userOfPhone(phone);
            return u == null ? null : passwords(state).get(u.id);
        }
    }

    /** Signs in with the phone and its login password; answers the session as the SMS sign-in does. */
    static Object login(Call c) {
        String account = c.str("account");
        String password = c.str("password");
        State.User u = c.state.userOfPhone(account);
        String kept = u == null ? null : passwords(c.state).get(u.id);
        if (kept == null || !kept.equals(password)) {
            throw new Refusal(1003, "账号或密码错误");
        }
        return session(c.state, u, Backend.newSession(c.state, u.phone));
    }

    static Object session(State state, State.User u, String token) {
        State.Guild g = state.guildOf(u);
        Map<String, Object> info = UserRoutes.userInfo(state, u);
        return J.o("token", token, "phone", u.phone, "userSig", "sig-" + u.id, "user_sig", "sig-" + u.id,
                "user_info", info, "userInfo", info, "guild", J.o("guild_id", g == null ? 0 : g.id));
    }

    /** The SMS identity check: the code last sent to the signed-in user's own phone. */
    static Object checkCode(Call c) {
        State.User me = c.me();
        CommonRoutes.checkSmsCode(c.state, me.phone, c.str("code"));
        return "验证成功";
    }

    /** Binds a new phone, checked with the code sent to that phone; no other account may hold it. */
    static Object changeMobile(Call c) {
        State.User me = c.me();
        String phone = c.str("phone");
        if (!phone.matches("^1\\d{10}$")) {
            throw Refusal.bad("手机号码有误！");
        }
        State.User holder = c.state.userOfPhone(phone);
        if (holder != null && holder != me) {
            throw new Refusal(1004, "该手机号已绑定其他账号");
        }
        CommonRoutes.checkSmsCode(c.state, phone, c.str("code"));
        me.phone = phone;
        return J.o("phone", phone);
    }

    /** Deletes the signed-in account: its sessions, its password and the user go. */
    static Object logoff(Call c) {
        State.User me = c.me();
        for (Iterator<Integer> it = c.state.sessions.values().iterator(); it.hasNext(); ) {
            if (it.next() == me.id) {
                it.remove();
            }
        }
        passwords(c.state).remove(me.id);
        c.state.users.remove(me.id);
        return J.o("user_id", me.id);
    }

    static Object setLoginPassword(Call c) {
        State.User me = c.me();
        String password = c.str("password");
        if (!password.matches(PASSWORD_RULE)) {
            throw Refusal.bad("请输入8~16位大小写字母+数字的密码");
        }
        passwords(c.state).put(me.id, password);
        return "设置成功";
    }
}
