// Stand-in for the REST backend's wallet side, the endpoints of wallet.WalletApiService: balance,
// charge options, recharge orders (Alipay order string, WeChat Pay prepay data), the recharge check,
// the bill list and the real-name check before a recharge. An order is paid only when the billing
// stand-in (com.alipay.sdk.app.PayTask, WXAPIFactory) reports it paid; only then are diamonds added.
package stubs.backend;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** WalletApiService endpoints (v1/wallet/*). */
public final class WalletRoutes {
    private WalletRoutes() {
    }

    /** A charge option: diamonds for a price in yuan; type 1 WeChat Pay, 2 Alipay. */
    static final class Charge {
        final int id;
        final int type;
        final int diamonds;
        final float yuan;

        Charge(int id, int type, int diamonds, float yuan) {
            this.id = id;
            this.type = type;
            this.diamonds = diamonds;
            this.yuan = yuan;
        }
    }

    /** A recharge order; paid once the billing service says so. */
    public static final class Order {
        public String orderNo;
        public int userId;
        public int chargeId;
        public int firstRechargeId;
        public long diamonds;
        public float yuan;
        /** "alipay" or "wechat". */
        public String channel;
        public String orderInfo;
        public String prepayId;
        public boolean paid;
        public long createTime;
    }

    /** A line of the bill list: genre 1 income, 2 spending. */
    static final class Bill {
        int userId;
        int genre;
        long diamond;
        String notes;
        String tradeCodeDesc;
        long createTime;
    }

    static final class Wallet {
        final List<Order> orders = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
    }

    private static final Map<State, Wallet> WALLETS = Collections.synchronizedMap(new WeakHashMap<>());

    static final List<Charge> CHARGES = new ArrayList<>();
    /** First-recharge packs: id to {diamonds, price in yuan}. */
    static final int[][] FIRST_PACKS = {{1, 60, 1}, {2, 300, 6}, {3, 680, 30}};

    static {
        int id = 1;
        int[][] options = {{60, 6}, {300, 30}, {680, 68}, {1280, 128}, {3280, 328}, {6480, 648}};
        for (int type = 1; type <= 2; type++) {
            for (int[] o : options) {
                CHARGES.add(new Charge(id++, type, o[0], o[1]));
            }
        }
    }

    public static void register(Backend b) {
        b.route("v1/wallet/queryBalance", WalletRoutes::queryBalance);
        b.route("v1/wallet/chargeList", WalletRoutes::chargeList);
        b.route("v1/wallet/needCertification", WalletRoutes::needCertification);
        b.route("v1/wallet/createAlipayOrder", WalletRoutes::createAlipayOrder);
        b.route("v1/wallet/createOrder", WalletRoutes::createOrder);
        b.route("v1/wallet/checkRecharge", WalletRoutes::checkRecharge);
        b.route("v1/wallet/queryBill", WalletRoutes::queryBill);
        b.route("v1/wallet/withdraw", WalletRoutes::withdraw);
    }

    static Wallet wallet(State s) {
        return WALLETS.computeIfAbsent(s, k -> new Wallet());
    }

    /** The orders of a backend, newest last (for tests). */
    public static List<Order> orders(Backend b) {
        return wallet(b.state()).orders;
    }

    /** Credits the orders the billing service reports paid (its notify / trade query). */
    static void settle(State s) {
        Wallet w = wallet(s);
        for (Order o : w.orders) {
            if (o.paid) {
                continue;
            }
            boolean paid = "alipay".equals(o.channel) ? PayTask.isPaid(o.orderInfo) : WXAPIFactory.isPaid(o.prepayId);
            if (!paid) {
                continue;
            }
            o.paid = true;
            State.User u = s.user(o.userId);
            u.diamond += o.diamonds;
            Bill bill = new Bill();
            bill.userId = u.id;
            bill.genre = 1;
            bill.diamond = o.diamonds;
            bill.notes = o.firstRechargeId != 0 ? "首充礼包" : "充值";
            bill.tradeCodeDesc = "充值";
            bill.createTime = s.now();
            w.bills.add(bill);
        }
    }

    static Object queryBalance(Call c) {
        State.User me = c.me();
        settle(c.state);
        return J.o("diamond", me.diamond, "freeze_diamond", me.freezeDiamond, "coin", me.coin);
    }

    static Object chargeList(Call c) {
        c.me();
        int type = c.num("type", 1);
        List<Object> list = new ArrayList<>();
        for (Charge ch : CHARGES) {
            if (ch.type == type) {
                list.add(J.o("id", ch.id, "diamond_num", ch.diamonds, "currency_num", ch.yuan));
            }
        }
        return J.o("list", list);
    }

    static Object needCertification(Call c) {
        State.User me = c.me();
        boolean need = !me.certified;
        return J.o("is_need_certification", need, "msg", need ? "根据相关规定，充值前请先完成实名认证" : "");
    }

    private static Order newOrder(Call c, String channel) {
        State.User me = c.me();
        Order o = new Order();
        o.userId = me.id;
        o.channel = channel;
        o.createTime = c.state.now();
        if (c.has("first_recharge_id")) {
            int packId = c.num("first_recharge_id");
            int[] pack = null;
            for (int[] p : FIRST_PACKS) {
                if (p[0] == packId) {
                    pack = p;
                }
            }
            if (pack == null) {
                throw Refusal.notFound("首充礼包不存在");
            }
            if (firstRecharged(c.state, me.id)) {
                throw new Refusal(1002, "首充礼包只能购买一次");
            }
            o.firstRechargeId = packId;
            o.diamonds = pack[1];
            o.yuan = pack[2];
        } else {
            // {id}, or {amount}: the option of that price (in yuan) of the order's payment method
            int id = c.has("amount") ? -1 : c.num("id");
            int amount = c.num("amount", -1);
            int type = "alipay".equals(channel) ? 2 : 1;
            Charge charge = null;
            for (Charge ch : CHARGES) {
                if (ch.id == id || (id == -1 && ch.type == type && ch.yuan == amount)) {
                    charge = ch;
                }
            }
            if (charge == null) {
                throw Refusal.notFound("充值档位不存在");
            }
            o.chargeId = charge.id;
            o.diamonds = charge.diamonds;
            o.yuan = charge.yuan;
        }
        o.orderNo = "W" + o.createTime + c.state.nextId();
        wallet(c.state).orders.add(o);
        return o;
    }

    /** Withdraws {amount} yuan of the user's earnings (coins), refusing more than the user has. */
    static Object withdraw(Call c) {
        State.User me = c.me();
        int amount = c.num("amount");
        if (amount <= 0) {
            throw Refusal.bad("提现金额有误");
        }
        synchronized (c.state) {
            if (me.coin < amount) {
                throw new Refusal(1001, "余额不足");
            }
            me.coin -= amount;
        }
        return "提现申请已提交";
    }

    /** Whether the user has paid a first-recharge order (orders the billing service reports paid count). */
    static boolean firstRecharged(State s, int userId) {
        settle(s);
        for (Order o : wallet(s).orders) {
            if (o.userId == userId && o.firstRechargeId != 0 && o.paid) {
                return true;
            }
        }
        return false;
    }

    /** Answers the Alipay order string the app hands to PayTask.payV2. */
    static Object createAlipayOrder(Call c) {
        Order o = newOrder(c, "alipay");
        // The order string here has no sign or sign_type field, and it carries out_trade_no,
        // total_amount and subject as top-level pairs. Alipay's app pay differs on both points:
        // its order string is signed, and these fields sit inside a biz_content JSON value.
        o.orderInfo = "app_id=standin&out_trade_no=" + o.orderNo + "&total_amount="
                + String.format(java.util.Locale.US, "%.2f", o.yuan) + "&subject=" + o.diamonds + "钻石";
        return o.orderInfo;
    }

    /** Answers the WeChat Pay prepay data (app pay), and an H5 page address when client_type is given. */
    static Object createOrder(Call c) {
        Order o = newOrder(c, "wechat");
        o.prepayId = "wx" + o.orderNo;
        // paySign here is only the hex hashCode of the order number. In WeChat Pay it is a
        // signature computed with the merchant's key over the app id, timestamp, nonce and prepay
        // id.
        Map<String, Object> data = J.o("appId", "wxstandin", "mchId", "1900000109", "prepayId", o.prepayId,
                "nonceStr", Integer.toHexString(c.state.random.nextInt()), "timestamp", String.valueOf(o.createTime),
                "paySign", Integer.toHexString(o.orderNo.hashCode()), "order_no", o.orderNo);
        if (c.has("client_type")) {
            data.put("h5_url", "https://pay.example/h5?prepay_id=" + o.prepayId);
        }
        return data;
    }

    /** Whether the user's latest order (of this charge option or first-recharge pack) is paid. */
    static Object checkRecharge(Call c) {
        State.User me = c.me();
        settle(c.state);
        int id = c.num("id", 0);
        int first = c.num("first_recharge_id", 0);
        Order last = null;
        for (Order o : wallet(c.state).orders) {
            if (o.userId == me.id && (id == 0 || o.chargeId == id) && (first == 0 || o.firstRechargeId == first)) {
                last = o;
            }
        }
        if (last == null) {
            throw Refusal.notFound("订单不存在");
        }
        if (!last.paid) {
            throw new Refusal(1003, "订单未支付");
        }
        return J.o("order_no", last.orderNo, "diamond", me.diamond);
    }

    static Object queryBill(Call c) {
        State.User me = c.me();
        settle(c.state);
        List<Bill> mine = new ArrayList<>();
        for (Bill b : wallet(c.state).bills) {
            if (b.userId == me.id) {
                mine.add(b);
            }
        }
        for (State.GiftRecord r : c.state.giftRecords) {
            if (r.senderId == me.id) {
                Bill b = new Bill();
                b.genre = 2;
                b.diamond = r.value;
                State.Gift g = c.state.gifts.get(r.giftId);
                b.notes = "赠送" + (g == null ? "礼物" : g.name) + "x" + r.num;
                b.tradeCodeDesc = "送礼";
                b.createTime = r.time;
                mine.add(b);
            }
        }
        // newest first; those of one second stay newest first (the sort keeps their order)
        Collections.reverse(mine);
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        int page = c.num("page", 1);
        int size = c.num("pagesize", 20);
        List<Object> list = new ArrayList<>();
        for (Bill b : J.page(mine, page, size)) {
            list.add(J.o("genre", b.genre, "diamond", b.diamond, "notes", b.notes,
                    "trade_code_desc", b.tradeCodeDesc, "create_time", b.createTime));
        }
        return J.o("list", list, "total", mine.size(), "page", page);
    }
}
