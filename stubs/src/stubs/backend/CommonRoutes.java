// Stand-in for the REST backend's common calls (CommonApiService: announcements, bindChannelCode,
// compensateDiamonds, COS credential), the app config read at start (SplashApiService's third-party
// config) and SMS sign-in. The interfaces of these are missing from the app, so the paths here are this
// stand-in's own choice; the helpers who write those interfaces align one side with the other.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Common, config and sign-in endpoints. */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/config/getThirdPartyConfig", c -> c.state.thirdPartyConfig);
        b.route("v1/login/sendSmsCode", CommonRoutes::sendSmsCode);
        b.route("v1/login/smsLogin", CommonRoutes::smsLogin);
        b.route("v1/login/logout", c -> {
            c.me();
            c.state.sessions.remove(c.token);
            return null;
        });
        b.route("v1/common/announcements", CommonRoutes::announcements);
        b.route("v1/user/bindChannelCode", CommonRoutes::bindChannelCode);
        b.route("v1/wallet/compensateDiamonds", CommonRoutes::compensateDiamonds);
        b.route("v1/common/getCosCredential", CommonRoutes::cosCredential);
    }

    /** Makes a six-digit code for a phone and keeps it (Backend.lastSmsCode reads it). */
    static Object sendSmsCode(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("^1\\d{10}$")) {
            throw Refusal.bad("手机号码有误！");
        }
        String code = String.format("%06d", c.state.random.nextInt(1_000_000));
        c.state.smsCodes.put(phone, code);
        return "验证码已发送";
    }

    static void checkSmsCode(State state, String phone, String code) {
        String sent = state.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Refusal(1002, "验证码错误");
        }
        state.smsCodes.remove(phone);
    }

    /** Signs in (and registers on first use) with the phone's last code; answers the session. */
    static Object smsLogin(Call c) {
        String phone = c.str("phone");
        checkSmsCode(c.state, phone, c.str("code"));
        String token = Backend.newSession(c.state, phone);
        State.User u = c.state.userOfToken(token);
        State.Guild g = c.state.guildOf(u);
        Map<String, Object> info = UserRoutes.userInfo(c.state, u);
        return J.o("token", token, "phone", u.phone, "userSig", "sig-" + u.id, "user_sig", "sig-" + u.id,
                "user_info", info, "userInfo", info, "guild", J.o("guild_id", g == null ? 0 : g.id));
    }

    static Object announcements(Call c) {
        List<Object> list = new ArrayList<>();
        for (State.Notice n : c.state.officialNotices) {
            list.add(J.o("id", n.id, "title", n.title, "content", n.content, "create_time", n.createTime));
        }
        return J.o("list", list);
    }

    static Object bindChannelCode(Call c) {
        State.User me = c.me();
        String code = c.str("code");
        if (!c.state.channelCodes.contains(code)) {
            throw Refusal.bad("渠道码不存在");
        }
        if (me.channelCode != null) {
            throw Refusal.bad("已绑定渠道");
        }
        me.channelCode = code;
        return J.o();
    }

    /** Gives back the diamonds frozen on the account, once. */
    static Object compensateDiamonds(Call c) {
        State.User me = c.me();
        if (me.freezeDiamond <= 0) {
            throw Refusal.bad("没有可补偿的钻石");
        }
        long amount = me.freezeDiamond;
        me.diamond += amount;
        me.freezeDiamond = 0;
        return J.o("diamond", me.diamond, "compensate", amount);
    }

    /** A short-lived credential for the local COS stand-in. */
    static Object cosCredential(Call c) {
        State.User me = c.me();
        long now = c.state.now();
        String id = Integer.toHexString(me.id) + Long.toHexString(now);
        return J.o("credentials", J.o("tmpSecretId", "id-" + id, "tmpSecretKey", "key-" + id, "sessionToken", "st-" + id),
                "expiredTime", (int) (now + 1800), "expiration", String.valueOf(now + 1800),
                "startTime", (int) now, "requestId", "req-" + id);
    }
}
