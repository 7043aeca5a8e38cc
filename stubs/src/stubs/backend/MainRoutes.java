// Stand-in for the REST backend's main-screen endpoints (api.ApiService): the intimate relations (couple
// list, a user's linked couple), the gift wall, the bind-channel pop-up state and the first-recharge packs
// (the wallet's packs, none once the user has paid a first-recharge order).
// Follow/unfollow are RoomRoutes' v1/relation/follow and unfollow.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Main screen endpoints; each Backend registers its own instance, which keeps the state below. */
public final class MainRoutes {
    /** Relation type to its name, as v1/room/getCpConf lists them. */
    static final String[] RELATION_NAMES = {"", "CP", "闺蜜", "兄弟"};

    /** Users who closed the bind-channel pop-up. */
    final Set<Integer> channelPopClosed = new LinkedHashSet<>();

    private static final Map<Backend, MainRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private MainRoutes() {
    }

    /** The main-screen state of a backend (who closed the channel pop-up). */
    public static MainRoutes of(Backend b) {
        return OF.get(b);
    }

    public boolean channelPopClosed(int userId) {
        return channelPopClosed.contains(userId);
    }

    static MainRoutes register(Backend b) {
        MainRoutes m = new MainRoutes();
        OF.put(b, m);
        // The app's Empty bean wants an (empty) object where the follow routes answer no data.
        b.route("v1/relation/follow", c -> {
            RoomRoutes.follow(c);
            return J.o();
        });
        b.route("v1/relation/unfollow", c -> {
            RoomRoutes.unfollow(c);
            return J.o();
        });
        b.route("v1/relation/coupleList", MainRoutes::coupleList);
        b.route("v1/relation/checkCouple", MainRoutes::checkCouple);
        b.route("v1/gift/giftWall", MainRoutes::giftWall);
        b.route("v1/user/channelPopState", m::channelPopState);
        b.route("v1/user/closeChannelPop", m::closeChannelPop);
        b.route("v1/wallet/firstRechargeList", MainRoutes::firstRechargeList);
        return m;
    }

    /** The relations a user is in (from the seat relations set in the rooms), each seen from that user. */
    static List<Map<String, Object>> couplesOf(State s, int userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Room r : s.rooms.values()) {
            for (Map<String, Object> rel : r.cpRelations) {
                int a = (int) rel.get("user_id");
                int b = (int) rel.get("to_user_id");
                if (a != userId && b != userId) {
                    continue;
                }
                State.User other = s.users.get(a == userId ? b : a);
                if (other == null) {
                    continue;
                }
                int type = (int) rel.get("relation_type");
                list.add(J.o("user_id", other.id, "avatar", other.avatar, "nickname", other.nickname,
                        "name", type > 0 && type < RELATION_NAMES.length ? RELATION_NAMES[type] : "CP",
                        "relation_type", type, "intimacy", 0));
            }
        }
        return list;
    }

    private static State.User subject(Call c) {
        return c.has("user_id") && c.num("user_id") != 0 ? c.user("user_id") : c.me();
    }

    /** A user's relations of one type (0: all). */
    static Object coupleList(Call c) {
        c.me();
        State.User u = subject(c);
        int type = c.num("type", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : couplesOf(c.state, u.id)) {
            if (type == 0 || type == 1 || (int) m.get("relation_type") == type) {
                list.add(m);
            }
        }
        return J.o("list", list);
    }

    /** The user's CP (relation type 1), or no data when none. */
    static Object checkCouple(Call c) {
        c.me();
        State.User u = subject(c);
        for (Map<String, Object> m : couplesOf(c.state, u.id)) {
            if ((int) m.get("relation_type") == 1) {
                return m;
            }
        }
        return null;
    }

    /** The gifts a user has received, by gift, most received first. */
    static Object giftWall(Call c) {
        c.me();
        State.User u = subject(c);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (State.GiftRecord g : c.state.giftRecords) {
            if (g.receiverId == u.id) {
                counts.merge(g.giftId, g.num, Integer::sum);
            }
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            State.Gift gift = c.state.gifts.get(e.getKey());
            all.add(J.o("gift_id", e.getKey(), "name", gift == null ? "" : gift.name, "icon", gift == null ? "" : gift.img,
                    "count", e.getValue()));
        }
        all.sort((a, b) -> Integer.compare((int) b.get("count"), (int) a.get("count")));
        int page = c.num("page", 1);
        int size = c.num("page_size", c.num("size", 20));
        if (page < 1 || size < 1) {
            throw Refusal.bad("分页参数错误");
        }
        return J.o("list", new ArrayList<Object>(J.page(all, page, size)), "total", all.size());
    }

    /** The pop-up shows while the user has bound no channel and has not closed it. */
    Object channelPopState(Call c) {
        State.User me = c.me();
        boolean show = (me.channelCode == null || me.channelCode.isEmpty()) && !channelPopClosed.contains(me.id);
        return J.o("show", show ? 1 : 0);
    }

    Object closeChannelPop(Call c) {
        channelPopClosed.add(c.me().id);
        return null;
    }

    /** The wallet's first-recharge packs (their price in yuan), until the user has paid for one. */
    static Object firstRechargeList(Call c) {
        State.User me = c.me();
        List<Object> list = new ArrayList<>();
        if (!WalletRoutes.firstRecharged(c.state, me.id)) {
            for (int[] p : WalletRoutes.FIRST_PACKS) {
                list.add(J.o("first_recharge_id", p[0], "recharge_amount", p[2]));
            }
        }
        return list;
    }
}
