// Stand-in for the REST backend's message side, the endpoints of message.MessageApiService: the
// notices list (order notices of the signed-in user, paged, newest first), interaction messages (each
// user's own: the likes, follows and comments aimed at them),
// system messages with the answers to relation requests, danmu sending.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** MessageApiService endpoints (v1/message/*). */
public final class MessageRoutes {
    private MessageRoutes() {
    }

    /** Order notices per backend state, newest last; a test adds its own with {@link #addOrderNotice}. */
    private static final Map<State, List<Map<String, Object>>> NOTICES = new WeakHashMap<>();

    public static void register(Backend b) {
        b.route("v1/message/noticeList", MessageRoutes::noticeList);
        b.route("v1/wallet/transferDiamonds", MessageRoutes::transferDiamonds);
        b.route("v1/common/sticker", c -> J.o("list", java.util.Arrays.asList(
                J.o("id", 1, "name", "开心", "url", "https://cdn.example/sticker/1.png"),
                J.o("id", 2, "name", "点赞", "url", "https://cdn.example/sticker/2.png"))));
        b.route("v1/common/reportList", c -> java.util.Arrays.asList("色情低俗", "政治敏感", "广告骚扰", "诈骗", "人身攻击", "其他"));
        b.route("v1/message/interactionList", MessageRoutes::interactionList);
        b.route("v1/message/sendDanmu", MessageRoutes::sendDanmu);
        b.route("v1/message/systemList", MessageRoutes::systemList);
        b.route("v1/message/answerRelation", MessageRoutes::answerRelation);
    }

    /** System messages per backend state, newest last: {userId, businessType, attach, createTime}. */
    private static final Map<State, List<Map<String, Object>>> SYSTEM = new WeakHashMap<>();

    public static synchronized List<Map<String, Object>> systemMessages(State state) {
        return SYSTEM.computeIfAbsent(state, s -> new ArrayList<>());
    }

    /** Adds a system message to a user; [attach] is its attachment as JSON text (plain text for type 22). */
    public static synchronized void addSystemMessage(State state, int userId, int businessType, String attach, long createTime) {
        systemMessages(state).add(J.o("userId", userId, "businessType", businessType, "attach", attach, "createTime", createTime));
    }

    static synchronized Object systemList(Call c) {
        State.User me = c.me();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : systemMessages(c.state)) {
            if ((int) m.get("userId") == me.id) {
                mine.add(0, m);
            }
        }
        return mine;
    }

    /** Answers a relation request (type 2, waiting) sent to the signed-in user: agree 1 agrees, else refuses. */
    static synchronized Object answerRelation(Call c) {
        State.User me = c.me();
        int id = c.num("id");
        for (Map<String, Object> m : systemMessages(c.state)) {
            if ((int) m.get("userId") != me.id || (int) m.get("businessType") != 90001) {
                continue;
            }
            com.google.gson.JsonObject relation = com.google.gson.JsonParser.parseString((String) m.get("attach")).getAsJsonObject();
            if (relation.has("id") && relation.get("id").getAsInt() == id && relation.get("type").getAsInt() == 2
                    && (!relation.has("status") || relation.get("status").getAsInt() == 0)) {
                relation.addProperty("status", c.num("agree") == 1 ? 1 : 2);
                m.put("attach", relation.toString());
                return J.o();
            }
        }
        throw Refusal.bad("该申请已处理");
    }

    /** Danmu (world barrage) messages sent, per backend state, oldest first: {userId, content, createTime}. */
    private static final Map<State, List<Map<String, Object>>> DANMUS = new WeakHashMap<>();

    public static synchronized List<Map<String, Object>> danmus(State state) {
        return DANMUS.computeIfAbsent(state, s -> new ArrayList<>());
    }

    /** Sends a danmu of the signed-in user; an empty text is refused. */
    static Object sendDanmu(Call c) {
        State.User me = c.me();
        String content = c.str("content", "");
        if (content.isEmpty()) {
            throw Refusal.bad("内容不可为空");
        }
        synchronized (MessageRoutes.class) {
            danmus(c.state).add(J.o("userId", me.id, "content", content, "createTime", c.state.now()));
        }
        return J.o();
    }

    static synchronized List<Map<String, Object>> notices(State state) {
        return NOTICES.computeIfAbsent(state, s -> new ArrayList<>());
    }

    /** Adds an order notice: status 1 dispatching, otherwise finished; times in seconds. */
    public static synchronized void addOrderNotice(State state, String info, long price, int status, String roomName,
            long createTime) {
        Map<String, Object> order = J.o("order_info", info, "order_price", price, "create_time", createTime,
                "status", status, "room_name", roomName);
        notices(state).add(J.o("noticeItem", J.o("createTime", createTime, "attachObject", order)));
    }

    /** Interaction messages per backend state, newest last: {userId (whom it tells), businessType, attach, createTime}. */
    private static final Map<State, List<Map<String, Object>>> INTERACTIONS = new WeakHashMap<>();

    static synchronized List<Map<String, Object>> interactions(State state) {
        return INTERACTIONS.computeIfAbsent(state, s -> new ArrayList<>());
    }

    /**
     * Tells user [to] of [from]'s like (type 1), follow (2) or comment (3), [message] its text; none for one's
     * own. A follow's attachment names the follower (attentionAvatar, nickname), the others their sender.
     */
    static synchronized void interact(State state, State.User from, int to, int type, String message) {
        if (from.id == to) {
            return;
        }
        Map<String, Object> attach = type == 2
                ? J.o("attentionAvatar", from.avatar, "nickname", from.nickname, "message", message)
                : J.o("fromUserId", J.o("userId", from.id, "userNickname", from.nickname, "avatar", from.avatar), "message", message);
        interactions(state).add(J.o("userId", to, "businessType", type, "attach", Backend.GSON.toJson(attach),
                "createTime", state.now()));
    }

    /** The signed-in user's interactions of one type, newest first. */
    static Object interactionList(Call call) {
        State.User me = call.me();
        int type = call.num("type", 0);
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (MessageRoutes.class) {
            for (Map<String, Object> m : interactions(call.state)) {
                if ((int) m.get("userId") == me.id && (int) m.get("businessType") == type) {
                    mine.add(0, m);
                }
            }
        }
        return mine;
    }

    static Object noticeList(Call call) {
        call.me();
        int page = call.num("page", 1);
        int size = call.num("size", 10);
        List<Map<String, Object>> all;
        synchronized (MessageRoutes.class) {
            all = new ArrayList<>(notices(call.state));
        }
        java.util.Collections.reverse(all);
        return J.o("list", J.page(all, page, size), "isEnd", J.ended(all.size(), page, size));
    }

    /** Gives diamonds to another user (sending diamonds in a chat), behind the payer's wallet password. */
    static Object transferDiamonds(Call c) {
        State.User me = c.me();
        State.User to = c.user("to_user_id");
        int amount = c.num("amount");
        if (me.payPassword == null || !me.payPassword.equals(c.str("password"))) {
            throw new Refusal(1005, "支付密码错误");
        }
        if (amount <= 0) {
            throw Refusal.bad("赠送数量不正确");
        }
        c.state.pay(me, amount);
        to.diamond += amount;
        return J.o();
    }
}
