// Stand-in for the REST backend's home page, the endpoints of app.home.api.HomeApi: party room list,
// room categories, banners, top (world) messages, a random room and the user's live room.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** HomeApi endpoints (also RoomApi.getPartyList and UserApi.getUserIsLiveRoom, same paths). */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/room/getPartyList", HomeRoutes::partyList);
        b.route("v1/room/getRoomCategory", HomeRoutes::roomCategory);
        b.route("v1/room/getUserIsLiveRoom", HomeRoutes::userIsLiveRoom);
        b.route("v1/msg/getTopMsg", HomeRoutes::topMsg);
        b.route("v1/room/getRandPartyRoom", HomeRoutes::randPartyRoom);
        b.route("v1/room/getRoomBanner", c -> J.o("list", c.state.banners));
    }

    private static List<State.Room> liveRooms(State s, int category) {
        List<State.Room> rooms = new ArrayList<>();
        for (State.Room r : s.rooms.values()) {
            if (!r.destroyed && (category == 0 || r.categoryId == category)) {
                rooms.add(r);
            }
        }
        rooms.sort((a, b) -> Long.compare(Views.hot(s, b), Views.hot(s, a)));
        return rooms;
    }

    /** Live rooms by heat, of one category when given (category 1, 热门, lists all). */
    static Object partyList(Call c) {
        int category = c.num("room_category_id", c.num("category_id", 0));
        if (category != 0 && !c.state.roomCategories.containsKey(category)) {
            throw Refusal.bad("房间分类不存在");
        }
        List<State.Room> rooms = liveRooms(c.state, category == 1 ? 0 : category);
        int page = c.num("page", 1);
        int size = c.num("page_size", 20);
        List<Object> list = new ArrayList<>();
        for (State.Room r : J.page(rooms, page, size)) {
            list.add(Views.roomCard(c.state, r));
        }
        return J.o("list", list, "count", rooms.size(), "is_ended", J.ended(rooms.size(), page, size));
    }

    static Object roomCategory(Call c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : c.state.roomCategories.entrySet()) {
            list.add(J.o("id", e.getKey(), "name", e.getValue(), "icon", "https://cdn.example/category/" + e.getKey() + ".png"));
        }
        return list;
    }

    /** The room a user (default: the caller) has open, room_id 0 when none. */
    static Object userIsLiveRoom(Call c) {
        State.User u = c.has("user_id") ? c.user("user_id") : c.me();
        State.Room r = c.state.liveRoomOf(u);
        return J.o("room_id", r == null ? 0 : r.id, "is_live", r == null ? 0 : 1, "user_id", u.id);
    }

    static Object topMsg(Call c) {
        List<Object> list = new ArrayList<>();
        for (int i = c.state.worldMessages.size() - 1; i >= 0 && list.size() < c.num("page_size", 20); i--) {
            list.add(c.state.worldMessages.get(i));
        }
        return J.o("list", list);
    }

    /** A random live room the caller may enter (no password, not kicked). */
    static Object randPartyRoom(Call c) {
        State.User me = c.me();
        List<State.Room> open = new ArrayList<>();
        for (State.Room r : liveRooms(c.state, 0)) {
            Long until = r.kicked.get(me.id);
            if (r.password.isEmpty() && (until == null || until <= c.state.now())) {
                open.add(r);
            }
        }
        if (open.isEmpty()) {
            throw Refusal.notFound("暂无可进入的房间");
        }
        return Views.roomCard(c.state, open.get(c.state.random.nextInt(open.size())));
    }
}
