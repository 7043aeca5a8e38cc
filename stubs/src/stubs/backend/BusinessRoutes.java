// Stand-in for the REST backend's pretty number and noble endpoints (business.BusinessApiService): numbers
// of two kinds on sale, each bought once with the buyer's diamonds; the noble tiers and the user's own tier.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pretty number endpoints; each Backend registers its own instance, which keeps the numbers. */
public final class BusinessRoutes {

    /** A pretty number: its kind (1 or 2), price in diamonds for its days, and its buyer (0 while on sale). */
    public static final class PrettyNumber {
        public int id;
        public int number;
        public int kind;
        public int price;
        public int days;
        public int ownerId;
    }

    final Map<Integer, PrettyNumber> numbers = new LinkedHashMap<>();

    /** The noble tiers, lowest first (levels 1 to 7), and the growth value each takes. */
    static final String[] NOBLE_NAMES = {"骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王"};
    static final int[] NOBLE_GROWTH = {0, 1000, 3000, 6000, 10000, 20000, 50000};

    private static final Map<Backend, BusinessRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private BusinessRoutes() {
    }

    public static BusinessRoutes of(Backend b) {
        return OF.get(b);
    }

    public PrettyNumber number(int id) {
        return numbers.get(id);
    }

    static BusinessRoutes register(Backend b) {
        BusinessRoutes m = new BusinessRoutes();
        int[][] seed = {{888888, 1, 1000}, {666666, 1, 800}, {520520, 1, 520}, {88888, 2, 2000}, {12345, 2, 300}};
        for (int i = 0; i < seed.length; i++) {
            PrettyNumber n = new PrettyNumber();
            n.id = i + 1;
            n.number = seed[i][0];
            n.kind = seed[i][1];
            n.price = seed[i][2];
            n.days = 30;
            m.numbers.put(n.id, n);
        }
        OF.put(b, m);
        b.route("v1/pretty/list", m::list);
        b.route("v1/pretty/buy", m::buy);
        b.route("v1/noble/index", m::noble);
        return m;
    }

    /** The numbers on sale of a kind ("type"; 0 for all), a page at a time. */
    Object list(Call c) {
        c.me();
        int kind = c.num("type", 0);
        List<Object> list = new ArrayList<>();
        for (PrettyNumber n : numbers.values()) {
            if (n.ownerId == 0 && (kind == 0 || n.kind == kind)) {
                list.add(J.o("id", n.id, "number", n.number, "priceItem", J.o("price", n.price, "days", n.days)));
            }
        }
        return J.page(list, c.num("page", 1), c.num("page_size", 20));
    }

    /** The noble tiers (NobleGrade.list) and the caller's own tier, its end and growth (NobleGrade.me; null without a tier). */
    Object noble(Call c) {
        State.User me = c.me();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < NOBLE_NAMES.length; i++) {
            list.add(J.o("nobel_name", NOBLE_NAMES[i], "nobel_level", i + 1, "growth_value", NOBLE_GROWTH[i]));
        }
        Object mine = me.nobleLevel == 0 ? null
                : J.o("nobel_level", me.nobleLevel, "end_time", me.nobleEndTime, "growth_value", me.nobleGrowth);
        return J.o("list", list, "me", mine);
    }

    /** Buys number "id" for the caller: refused when sold or when the diamonds don't suffice. */
    Object buy(Call c) {
        State.User me = c.me();
        PrettyNumber n = numbers.get(c.num("id"));
        if (n == null) {
            throw Refusal.bad("靓号不存在");
        }
        if (n.ownerId != 0) {
            throw Refusal.bad("靓号已售出");
        }
        c.state.pay(me, n.price);
        n.ownerId = me.id;
        return J.o("number", n.number, "days", n.days);
    }
}
