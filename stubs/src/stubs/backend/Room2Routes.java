// Stand-in for the REST backend's room-dialog endpoints that RoomRoutes does not serve: buying an
// activity's lucky coins; the capsule-toy machine (its prizes in the bag, the coins, the draws).
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Room dialog endpoints (room.dialog.ApiClient). */
final class Room2Routes {

    private Room2Routes() {
    }

    static void register(Backend b) {
        b.route("v1/activity/buyGoods", Room2Routes::buyGoods);
        b.route("v1/activity/capsule/list", Room2Routes::capsuleList);
        b.route("v1/activity/capsule/state", c -> J.o("gold", c.me().coin));
        b.route("v1/activity/capsule/info", c -> {
            State.Activity a = c.state.activity(c.num("activity_id"));
            return J.o("id", a.id, "name", a.name, "desc", a.desc, "draws", a.draws);
        });
        b.route("v1/activity/capsule/record", c -> {
            State.Activity a = c.state.activity(c.num("activity_id"));
            return new ArrayList<>(a.prizes);
        });
        b.route("v1/activity/capsule/draw", Room2Routes::capsuleDraw);
    }

    /** The capsule machine's prizes (the activity's goods) with how many of each the user holds in the bag. */
    static Object capsuleList(Call c) {
        State.User me = c.me();
        State.Activity a = c.state.activity(c.num("activity_id"));
        List<Object> list = new ArrayList<>();
        for (int giftId : a.goods) {
            State.Gift g = c.state.gifts.get(giftId);
            list.add(J.o("goods_id", g.id, "goods_name", g.name, "goods_image", g.img, "isBag", true,
                    "userGoodsNum", me.giftBag.getOrDefault(g.id, 0)));
        }
        return list;
    }

    /** Draws num capsules for num lucky coins: each gives one of the activity's prizes, into the bag, and a point. */
    static Object capsuleDraw(Call c) {
        State.User me = c.me();
        State.Activity a = c.state.activity(c.num("activity_id"));
        int num = c.num("num", 1);
        if (num < 1 || num > 100) {
            throw Refusal.bad("数量错误");
        }
        if (c.num("room_id", 0) != 0) {
            c.room();
        }
        if (me.coin < num) {
            throw new Refusal(1002, "幸运币不足");
        }
        me.coin -= num;
        List<Object> won = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            State.Gift g = c.state.gifts.get(a.goods.get(c.state.random.nextInt(a.goods.size())));
            me.giftBag.merge(g.id, 1, Integer::sum);
            Map<String, Object> prize = J.o("nickname", me.nickname, "gift_name", g.name, "gift_img", g.img, "num", 1);
            a.prizes.add(prize);
            won.add(prize);
        }
        a.draws += num;
        a.points.merge(me.id, num, Integer::sum);
        return J.o("gift_list", won, "gold", me.coin);
    }

    /** The lucky-coin pack an activity sells: its id is the activity's, its price in diamonds per coin. */
    static Map<String, Object> coinGoods(State.Activity a) {
        return J.o("id", a.id, "goods_name", "幸运币", "goods_image", "https://cdn.example/activity/" + a.id + "/coin.png",
                "price", a.pointPrice);
    }

    /** Buys num lucky coins of the activity goods_id for diamonds; answers the new coin balance. */
    static Object buyGoods(Call c) {
        State.User me = c.me();
        State.Activity a = c.state.activity(c.num("goods_id"));
        int num = c.num("num", 1);
        if (num < 1) {
            throw Refusal.bad("数量错误");
        }
        c.state.pay(me, a.pointPrice * num);
        me.coin += num;
        return String.valueOf(me.coin);
    }
}
