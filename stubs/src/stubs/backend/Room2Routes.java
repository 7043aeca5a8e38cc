// Stand-in for the REST backend's room-dialog endpoints that RoomRoutes does not serve: buying an
// activity's lucky coins.
package stubs.backend;

import java.util.Map;

/** Room dialog endpoints (room.dialog.ApiClient). */
final class Room2Routes {

    private Room2Routes() {
    }

    static void register(Backend b) {
        b.route("v1/activity/buyGoods", Room2Routes::buyGoods);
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
