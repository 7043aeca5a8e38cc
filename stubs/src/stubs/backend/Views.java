// Stand-in for the REST backend's shared answer shapes (user and room objects), with the field names of
// the app's beans (room beans snake_case, mine relation beans camelCase as their getters show).
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Answer objects used by several route groups. */
final class Views {
    private Views() {
    }

    /** A user as the room and rank beans read it (OtherUserInfo, *_user_info, online lists). */
    static Map<String, Object> user(State.User u) {
        return J.o("user_id", u.id, "user_number", u.number, "nickname", u.nickname, "nick_name", u.nickname,
                "avatar", u.avatar, "sex", u.sex, "year", u.year, "private_sign", u.privateSign,
                "user_level", u.userLevel, "user_rank_active", true, "live_level", u.liveLevel, "live_rank_active", true);
    }

    /** A user as the mine relation beans read it (FansData, AttentionData, ContactData, VisitorData). */
    static Map<String, Object> relationUser(State state, State.User viewer, State.User u) {
        boolean follows = viewer.follows.contains(u.id);
        boolean followed = u.follows.contains(viewer.id);
        return J.o("userId", u.id, "userNumber", u.number, "nickname", u.nickname, "avatar", u.avatar,
                "privateSign", u.privateSign, "age", 2024 - u.year, "sex", u.sex,
                "status", follows && followed ? 2 : follows ? 1 : 0);
    }

    static int age(State.User u) {
        return 2024 - u.year;
    }

    /** The full room as RoomInfoBean reads it, seen by one user. */
    static Map<String, Object> roomInfo(State state, State.Room r, State.User viewer) {
        Map<String, Object> m = roomCard(state, r);
        List<Object> seats = new ArrayList<>();
        for (State.Seat s : r.seats) {
            State.User u = s.userId == 0 ? null : state.users.get(s.userId);
            Map<String, Object> seat = J.o("index", s.index, "seat_number", s.index, "user_id", s.userId,
                    "nickname", u == null ? "" : u.nickname, "avatar", u == null ? "" : u.avatar,
                    "is_used", s.userId != 0, "is_close", s.locked, "is_mute", s.mute, "seat_score", s.score);
            // the same seat under SeatBean's own names
            seat.putAll(J.o("userId", u == null ? null : String.valueOf(u.id), "userName", u == null ? null : u.nickname,
                    "userAvatar", u == null ? null : u.avatar, "isUsed", s.userId != 0, "isClose", s.locked,
                    "isSeatMute", s.mute, "seatScore", s.score, "endTime", s.countdownEnd * 1000));
            seats.add(seat);
        }
        m.put("seat_list", seats);
        m.put("admin_list", new ArrayList<>(r.admins));
        List<Object> wishes = new ArrayList<>();
        for (Map<String, Object> w : r.wishes) {
            State.Gift g = state.gifts.get((int) w.get("gift_id"));
            wishes.add(J.o("gift_id", g.id, "gift_name", g.name, "gift_img", g.img, "wish_num", w.get("wish_num"), "num", w.get("num")));
        }
        m.put("wish_list", wishes);
        m.put("password", r.password);
        m.put("has_password", !r.password.isEmpty());
        m.put("welcome_text", r.welcome);
        m.put("is_notice", r.isNotice);
        m.put("public_chat_status", r.publicChatStatus);
        m.put("seat_score_status", r.seatScoreStatus);
        m.put("chat_clear_time", r.chatClearedAt);
        m.put("countdown_end_time", r.countdownEnd);
        if (viewer != null) {
            m.put("is_admin", r.admins.contains(viewer.id));
            m.put("is_owner", r.ownerId == viewer.id);
            m.put("user_role", r.ownerId == viewer.id ? 1 : r.admins.contains(viewer.id) ? 2 : 3);
            m.put("is_attention", viewer.follows.contains(r.ownerId));
        }
        return m;
    }

    /** A room in lists (party list, random room, live room). */
    static Map<String, Object> roomCard(State state, State.Room r) {
        State.User owner = state.users.get(r.ownerId);
        return J.o("room_id", r.id, "room_number", r.number, "room_name", r.name, "owner_id", r.ownerId,
                "owner_nickname", owner == null ? "" : owner.nickname, "owner_avatar", owner == null ? "" : owner.avatar,
                "cover_path", r.cover, "bg_path", r.bg, "notice", r.notice, "room_category_id", r.categoryId,
                "room_category_name", state.roomCategories.getOrDefault(r.categoryId, ""),
                "service_type", r.serviceType, "model_type", r.modelType, "is_live", r.destroyed ? 0 : 1,
                "is_lock", r.password.isEmpty() ? 0 : 1, "online_count", r.online.size(), "hot", hot(state, r),
                "create_time", r.createTime, "modify_time", r.modifyTime);
    }

    /** A room's heat: diamonds given in it plus ten a listener. */
    static long hot(State state, State.Room r) {
        long sum = r.online.size() * 10L;
        for (State.GiftRecord g : state.giftRecords) {
            if (g.roomId == r.id) {
                sum += g.value;
            }
        }
        return sum;
    }

    static Map<String, Object> gift(State.Gift g) {
        return J.o("id", g.id, "gift_id", g.id, "name", g.name, "gift_name", g.name, "gift_img", g.img,
                "price", g.price, "gift_price", g.price, "type", g.type, "svga", g.svga,
                "box", g.box == 0 ? null : J.o("id", g.box));
    }

    /** A goods entry as room DecorationBean.DecorationBeanItem reads it. */
    static Map<String, Object> goodsSnake(State.Goods g) {
        return J.o("id", g.id, "goods_name", g.name, "goods_image", g.image, "goods_icon", g.icon, "price", g.price,
                "days", g.days, "goods_type", g.type, "animation_path", g.animationPath);
    }

    /** A goods entry as mine DecorationItem reads it. */
    static Map<String, Object> goodsCamel(State.Goods g) {
        return J.o("id", g.id, "goodsId", g.id, "goodsName", g.name, "goodsImage", g.image, "goodsIcon", g.icon,
                "price", g.price, "days", g.days, "goodsType", g.type, "animationPath", g.animationPath);
    }
}
