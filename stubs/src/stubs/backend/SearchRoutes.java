// Stand-in for the REST backend's search (search.SearchApiService): users and rooms by number or name.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

/** The search endpoint: users (type 1) then live rooms (type 2) whose number or name holds the keyword. */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/search/search", SearchRoutes::search);
    }

    static Object search(Call c) {
        c.me();
        String keyword = c.str("keyword").trim();
        List<Object> list = new ArrayList<>();
        for (State.User u : c.state.users.values()) {
            if (String.valueOf(u.number).equals(keyword) || (u.nickname != null && u.nickname.contains(keyword))) {
                list.add(J.o("type", 1, "user_id", u.id, "user_number", u.number, "nickname", u.nickname,
                        "avatar", u.avatar));
            }
        }
        for (State.Room r : c.state.rooms.values()) {
            if (!r.destroyed && (String.valueOf(r.number).equals(keyword) || (r.name != null && r.name.contains(keyword)))) {
                list.add(J.o("type", 2, "room_id", r.id, "room_number", r.number, "room_name", r.name,
                        "cover_path", r.cover));
            }
        }
        return list;
    }
}
