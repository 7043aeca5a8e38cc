// Stand-in for the REST backend's voice-room side, the endpoints of room.api.RoomApi: rooms and their
// settings, seats and the seat queue, room users and kicks, gifts and ranks, loudspeakers, activities
// (points, redemption, bonus pool), orders, CP relations and intimacy, official notices.
package stubs.backend;

import com.google.gson.JsonElement;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** RoomApi endpoints. Goods, gift bag and box raffle paths are shared with UserApi (UserRoutes). */
final class RoomRoutes {
    private static final long DAY = 86400L;
    /** The treasure hunt's activity, whose bonus pool a room's sheet reads by room_id alone. */
    private static final int HUNT_ACTIVITY = 2;

    private RoomRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/wallet/balance", RoomRoutes::balance);
        b.route("v1/relation/follow", RoomRoutes::follow);
        b.route("v1/relation/unfollow", RoomRoutes::unfollow);
        b.route("v1/user/otherUserInfo", RoomRoutes::otherUserInfo);

        b.route("v1/room/createRoom", RoomRoutes::createRoom);
        b.route("v1/room/getRoomInfo", RoomRoutes::getRoomInfo);
        b.route("v1/room/exitRoom", RoomRoutes::exitRoom);
        b.route("v1/room/destroyRoom", RoomRoutes::destroyRoom);
        b.route("v1/room/getRoomSetting", RoomRoutes::getRoomSetting);
        b.route("v1/room/updateRoomSetting", RoomRoutes::updateRoomSetting);
        b.route("v1/room/getRoomStat", RoomRoutes::getRoomStat);
        b.route("v1/room/getRoomBg", RoomRoutes::getRoomBg);
        b.route("v1/room/getMusicList", c -> J.o("list", J.page(c.state.musics, c.num("page", 1), c.num("page_size", 20)),
                "count", c.state.musics.size()));
        b.route("v1/room/getEnterBanner", c -> J.o("room_id", c.room().id, "list", c.state.banners));
        b.route("v1/room/setRoomAdmin", RoomRoutes::setRoomAdmin);
        b.route("v1/room/getRoomUserList", RoomRoutes::getRoomUserList);
        b.route("v1/room/removeUser", RoomRoutes::removeUser);
        b.route("v1/room/removeKickOut", RoomRoutes::removeKickOut);
        b.route("v1/room/clearRoomChat", RoomRoutes::clearRoomChat);
        b.route("v1/room/getRoomOpLog", RoomRoutes::getRoomOpLog);
        b.route("v1/room/getOrderList", RoomRoutes::getOrderList);
        b.route("v1/room/dispatchOrder", RoomRoutes::dispatchOrder);
        b.route("v1/room/setOrderStatus", RoomRoutes::setOrderStatus);
        b.route("v1/room/startPK", RoomRoutes::startPK);
        b.route("v1/room/getCpConf", c -> J.o("list", J.list(J.o("id", 1, "name", "CP"), J.o("id", 2, "name", "闺蜜"),
                J.o("id", 3, "name", "兄弟"))));
        b.route("v1/room/getCpList", c -> J.o("room_id", c.room().id, "list", new ArrayList<>(c.room().cpRelations)));

        b.route("v1/seat/holdSeat", RoomRoutes::holdSeat);
        b.route("v1/seat/agreeSeat", RoomRoutes::agreeSeat);
        b.route("v1/seat/rejectSeat", RoomRoutes::rejectSeat);
        b.route("v1/seat/getApplySeatList", RoomRoutes::getApplySeatList);
        b.route("v1/seat/setMike", RoomRoutes::setMike);
        b.route("v1/seat/startSeatCountdown", RoomRoutes::startSeatCountdown);
        b.route("v1/seat/clearSeatScore", RoomRoutes::clearSeatScore);
        b.route("v1/seat/getSeatUserScoreList", RoomRoutes::getSeatUserScoreList);
        b.route("v1/seat/getSeatUserScoreContributeList", RoomRoutes::getSeatUserScoreContributeList);
        b.route("v1/seat/setSeatRelation", RoomRoutes::setSeatRelation);

        b.route("v1/gift/index", RoomRoutes::giftIndex);
        b.route("v1/gift/reward", RoomRoutes::giftReward);
        b.route("v1/gift/reward_all_gift", RoomRoutes::rewardAllGift);
        b.route("v1/room/getBroadcastKv", RoomRoutes::broadcastKv);
        b.route("v1/room/sendBroadcastMsg", RoomRoutes::sendBroadcastMsg);
        b.route("v1/msg/sendWorldMsg", RoomRoutes::sendWorldMsg);

        b.route("v1/rank/charm", c -> rank(c, false));
        b.route("v1/rank/achievement", c -> rank(c, true));
        b.route("v1/rank/contribution", c -> rank(c, true));
        b.route("v1/rank/guardian", RoomRoutes::guardianRank);
        b.route("v1/rank/love", RoomRoutes::loveRank);
        b.route("v1/rank/hide_activity_rank", RoomRoutes::hideActivityRank);
        b.route("v1/rank/get_user_is_hide_activity_rank", c -> J.o("is_hide", c.me().hideActivityRank));

        b.route("v1/activity/index", RoomRoutes::activityIndex);
        b.route("v1/activity/getActivity", RoomRoutes::getActivity);
        b.route("v1/activity/pointBuy", RoomRoutes::pointBuy);
        b.route("v1/activity/getScore", c -> J.o("point", points(c, c.state.activity(c.num("activity_id", 1)))));
        b.route("v1/activity/getRedemptionList", RoomRoutes::redemptionList);
        b.route("v1/activity/redemption", RoomRoutes::redemption);
        b.route("v1/activity/kabu/bonus/state", RoomRoutes::bonusState);
        b.route("v1/activity/kabu/bonus/config", RoomRoutes::bonusConfig);
        b.route("v1/activity/kabu/wish_coin/prize", RoomRoutes::wishCoinPrize);
        b.route("v1/activity/kabu/wish_coin/getTempData", RoomRoutes::wishCoinTempData);
        b.route("v1/activity/box/open", RoomRoutes::openWishBox);
        b.route("v1/activity/wish/make", RoomRoutes::makeWish);

        b.route("v1/user/batch_get_user_intimacy_list", RoomRoutes::batchIntimacy);
        b.route("v1/user/get_user_intimacy_list", c -> intimacyList(c.state, c.has("user_id") ? c.user("user_id") : c.me()));
        b.route("v1/user/get_user_relation_list", c -> relationList(c.state, c.has("user_id") ? c.user("user_id") : c.me()));
        b.route("v1/login/getNewUserNotifyLogList", RoomRoutes::newUsers);
        b.route("v1/guild/getOfficialNoticeList", RoomRoutes::officialNotices);
    }

    // ---- users and relations

    static Object balance(Call c) {
        State.User me = c.me();
        return J.o("diamond", me.diamond, "freeze_diamond", me.freezeDiamond, "cloud_coin", me.coin);
    }

    private static State.User target(Call c) {
        for (String f : new String[] {"attention_id", "to_user_id", "user_id"}) {
            if (c.has(f)) {
                return c.user(f);
            }
        }
        throw Refusal.bad("缺少参数 attention_id");
    }

    static Object follow(Call c) {
        State.User me = c.me();
        State.User other = target(c);
        if (other == me) {
            throw Refusal.bad("不能关注自己");
        }
        if (other.blocked.contains(me.id)) {
            throw Refusal.bad("对方已将你拉黑");
        }
        if (!me.follows.add(other.id)) {
            throw Refusal.bad("已关注");
        }
        MessageRoutes.interact(c.state, me, other.id, 2, "关注了你");
        return null;
    }

    static Object unfollow(Call c) {
        State.User me = c.me();
        if (!me.follows.remove(target(c).id)) {
            throw Refusal.bad("未关注该用户");
        }
        return null;
    }

    /** Another user's card; the visit is recorded in their guest log. */
    static Object otherUserInfo(Call c) {
        State.User me = c.me();
        State.User u = c.user("user_id");
        if (u != me) {
            u.guests.add(new long[] {me.id, c.state.now()});
        }
        Map<String, Object> m = Views.user(u);
        m.put("attention", me.follows.contains(u.id) ? 1 : 0);
        m.put("is_attention", me.follows.contains(u.id));
        m.put("is_black", me.blocked.contains(u.id) ? 1 : 0);
        m.put("fans_count", UserRoutes.fans(c.state, u).size());
        m.put("attention_count", u.follows.size());
        State.Room live = c.state.liveRoomOf(u);
        m.put("room_id", live == null ? 0 : live.id);
        State.Guild g = c.state.guildOf(u);
        m.put("guild_id", g == null ? 0 : g.id);
        m.put("guild_name", g == null ? "" : g.name);
        return m;
    }

    // ---- rooms

    private static void requireManager(State.Room r, State.User me) {
        if (!r.manages(me.id)) {
            throw new Refusal(403, "没有权限");
        }
    }

    private static void log(Call c, State.Room r, State.User me, String content) {
        r.opLog.add(J.o("id", c.state.nextId(), "user_id", me.id, "nickname", me.nickname, "content", content,
                "create_time", c.state.now()));
    }

    static Object createRoom(Call c) {
        State.User me = c.me();
        if (c.state.liveRoomOf(me) != null) {
            throw Refusal.bad("你已创建过房间");
        }
        String name = c.str("room_name");
        int category = c.num("room_category_id");
        if (!c.state.roomCategories.containsKey(category)) {
            throw Refusal.bad("房间分类不存在");
        }
        State.Room r = Seed.room(c.state, me, name, category);
        r.serviceType = c.num("service_type", 1);
        r.notice = c.str("notice", "");
        r.isNotice = c.num("is_notice", 0);
        r.cover = c.str("cover_path", "");
        r.bg = c.str("bg_path", "");
        for (JsonElement e : c.array("wish_list")) {
            int giftId = e.getAsJsonObject().get("gift_id").getAsInt();
            if (!c.state.gifts.containsKey(giftId)) {
                c.state.rooms.remove(r.id);
                throw Refusal.bad("礼物不存在");
            }
            r.wishes.add(J.o("gift_id", giftId, "wish_num", e.getAsJsonObject().get("wish_num").getAsInt(), "num", 0));
        }
        return createRoomBean(r);
    }

    private static Map<String, Object> createRoomBean(State.Room r) {
        return J.o("bg_path", r.bg, "broadcast_id", 0, "cover_path", r.cover, "create_time", (int) r.createTime,
                "host_seat_status", 0, "is_live", 1, "modify_time", (int) r.modifyTime, "notice", r.notice,
                "owner_id", r.ownerId, "owner_seat_status", 1, "password", r.password,
                "public_chat_status", r.publicChatStatus, "room_category_id", r.categoryId, "room_id", r.id,
                "room_name", r.name, "room_number", r.number, "seat_score_status", r.seatScoreStatus,
                "seating_type", r.seatingType, "service_type", r.serviceType, "welcome_text", r.welcome);
    }

    /** The room as the user sees it on entering; entering puts the user among its listeners. */
    static Object getRoomInfo(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        Long until = r.kicked.get(me.id);
        if (until != null && until > c.state.now()) {
            throw new Refusal(1003, "你已被踢出房间");
        }
        if (!r.password.isEmpty() && !r.manages(me.id) && !r.online.contains(me.id)
                && !r.password.equals(c.str("password", ""))) {
            throw new Refusal(1004, "房间密码错误");
        }
        r.online.add(me.id);
        r.visitors.add(me.id);
        return Views.roomInfo(c.state, r, me);
    }

    static Object exitRoom(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        if (!r.online.remove(me.id)) {
            throw Refusal.bad("你不在该房间");
        }
        State.Seat s = r.seatOf(me.id);
        if (s != null) {
            s.userId = 0;
        }
        r.applySeat.remove(me.id);
        return "退出成功";
    }

    static Object destroyRoom(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        if (r.ownerId != me.id) {
            throw new Refusal(403, "只有房主可以关闭房间");
        }
        long value = 0;
        int count = 0;
        for (State.GiftRecord g : c.state.giftRecords) {
            if (g.roomId == r.id) {
                value += g.value;
                count += g.num;
            }
        }
        r.destroyed = true;
        int online = r.online.size();
        r.online.clear();
        return J.o("room_id", r.id, "duration", c.state.now() - r.createTime, "gift_value", value, "gift_count", count,
                "visitor_count", r.visitors.size(), "online_count", online);
    }

    static Object getRoomSetting(Call c) {
        State.Room r = c.has("room_id") ? c.room() : null;
        List<Object> categories = new ArrayList<>();
        for (Map.Entry<Integer, String> e : c.state.roomCategories.entrySet()) {
            categories.add(J.o("id", e.getKey(), "name", e.getValue(), "select", r != null && r.categoryId == e.getKey()));
        }
        Map<String, Object> m = J.o("list", J.list(J.o("setting_type", c.num("setting_type", 1), "name", "房间分类",
                "category_list", categories)));
        if (r != null) {
            m.putAll(createRoomBean(r));
        }
        return m;
    }

    static Object updateRoomSetting(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        if (c.has("room_name")) {
            r.name = c.str("room_name");
        }
        if (c.has("notice")) {
            r.notice = c.str("notice", "");
        }
        if (c.has("welcome_text")) {
            r.welcome = c.str("welcome_text", "");
        }
        if (c.has("cover_path")) {
            r.cover = c.str("cover_path", "");
        }
        if (c.has("bg_path")) {
            r.bg = c.str("bg_path", "");
        }
        if (c.has("password")) {
            String pw = c.str("password", "");
            // The app clears the password by sending 99999999 ("密码清空成功").
            if (pw.isEmpty() || pw.equals("99999999")) {
                r.password = "";
            } else if (pw.matches("\\d{4,8}")) {
                r.password = pw;
            } else {
                throw Refusal.bad("密码格式错误");
            }
        }
        if (c.has("room_category_id")) {
            int cat = c.num("room_category_id");
            if (!c.state.roomCategories.containsKey(cat)) {
                throw Refusal.bad("房间分类不存在");
            }
            r.categoryId = cat;
        }
        r.publicChatStatus = c.num("public_chat_status", r.publicChatStatus);
        r.seatScoreStatus = c.num("seat_score_status", r.seatScoreStatus);
        r.isNotice = c.num("is_notice", r.isNotice);
        r.seatingType = c.num("seating_type", r.seatingType);
        r.modifyTime = c.state.now();
        log(c, r, me, "修改了房间设置");
        return "修改成功";
    }

    static Object getRoomStat(Call c) {
        State.Room r = c.room();
        long value = 0;
        int count = 0;
        Set<Integer> senders = new LinkedHashSet<>();
        for (State.GiftRecord g : c.state.giftRecords) {
            if (g.roomId == r.id) {
                value += g.value;
                count += g.num;
                senders.add(g.senderId);
            }
        }
        return J.o("room_id", r.id, "online_count", r.online.size(), "visitor_count", r.visitors.size(),
                "gift_value", value, "gift_count", count, "sender_count", senders.size(),
                "duration", c.state.now() - r.createTime);
    }

    static Object getRoomBg(Call c) {
        State.Room r = c.has("room_id") ? c.room() : null;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> bg : J.page(c.state.roomBackgrounds, c.num("page_num", 1), 50)) {
            Map<String, Object> m = new LinkedHashMap<>(bg);
            m.put("select", r != null && r.bg.equals(bg.get("path")));
            list.add(m);
        }
        return list;
    }

    static Object setRoomAdmin(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        if (r.ownerId != me.id) {
            throw new Refusal(403, "只有房主可以设置管理员");
        }
        State.User u = c.user("to_user_id");
        if (u.id == r.ownerId) {
            throw Refusal.bad("不能设置房主");
        }
        if (c.num("is_set_admin", 1) == 1) {
            r.admins.add(u.id);
            log(c, r, me, "设置 " + u.nickname + " 为管理员");
        } else {
            r.admins.remove(u.id);
            log(c, r, me, "取消 " + u.nickname + " 的管理员");
        }
        return Views.roomInfo(c.state, r, me);
    }

    /** user_group: 0 listeners, 1 admins, 2 kicked users. */
    static Object getRoomUserList(Call c) {
        State.Room r = c.room();
        int group = c.num("user_group", 0);
        Collection<Integer> ids;
        if (group == 1) {
            ids = r.admins;
        } else if (group == 2) {
            ids = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : r.kicked.entrySet()) {
                if (e.getValue() > c.state.now()) {
                    ids.add(e.getKey());
                }
            }
        } else {
            ids = r.online;
        }
        List<Object> all = new ArrayList<>();
        for (int id : ids) {
            State.User u = c.state.users.get(id);
            Map<String, Object> m = Views.user(u);
            m.put("role", id == r.ownerId ? 1 : r.admins.contains(id) ? 2 : 3);
            State.Seat s = r.seatOf(id);
            m.put("seat_number", s == null ? -1 : s.index);
            all.add(m);
        }
        int page = c.num("page", 1);
        int size = c.num("page_size", 20);
        return J.o("list", J.page(all, page, size), "count", all.size(), "is_ended", J.ended(all.size(), page, size));
    }

    static Object removeUser(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        State.User u = c.user("to_user_id");
        if (u.id == r.ownerId || (r.admins.contains(u.id) && me.id != r.ownerId)) {
            throw new Refusal(403, "不能踢出该用户");
        }
        int minutes = c.num("minute", 60);
        r.kicked.put(u.id, c.state.now() + minutes * 60L);
        r.online.remove(u.id);
        r.applySeat.remove(u.id);
        State.Seat s = r.seatOf(u.id);
        if (s != null) {
            s.userId = 0;
        }
        log(c, r, me, "踢出 " + u.nickname + " " + minutes + "分钟 " + c.str("remark", ""));
        return Views.roomInfo(c.state, r, me);
    }

    static Object removeKickOut(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        State.User u = c.has("to_user_id") ? c.user("to_user_id") : c.user("user_id");
        if (r.kicked.remove(u.id) == null) {
            throw Refusal.bad("该用户未被踢出");
        }
        log(c, r, me, "解除踢出 " + u.nickname);
        return "解除成功";
    }

    static Object clearRoomChat(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        r.chatClearedAt = c.state.now();
        log(c, r, me, "清空公屏");
        return "清屏成功";
    }

    static Object getRoomOpLog(Call c) {
        State.Room r = c.room();
        requireManager(r, c.me());
        List<Map<String, Object>> newest = new ArrayList<>(r.opLog);
        java.util.Collections.reverse(newest);
        int page = c.num("page", 1);
        return J.o("list", J.page(newest, page, c.num("page_size", 20)), "count", newest.size());
    }

    static Object getOrderList(Call c) {
        State.Room r = c.room();
        List<Object> all = new ArrayList<>();
        for (int i = r.orders.size() - 1; i >= 0; i--) {
            State.Order o = r.orders.get(i);
            State.User u = c.state.users.get(o.userId);
            all.add(J.o("order_id", o.id, "room_id", o.roomId, "user_id", o.userId, "nickname", u.nickname,
                    "avatar", u.avatar, "content", o.content, "price", o.price, "status", o.status,
                    "create_time", o.createTime));
        }
        int page = c.num("page", 1);
        int size = c.num("page_size", 20);
        return J.o("list", J.page(all, page, size), "count", all.size(), "is_ended", J.ended(all.size(), page, size));
    }

    static Object dispatchOrder(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        State.Order o = new State.Order();
        o.id = c.state.nextId();
        o.roomId = r.id;
        o.userId = me.id;
        o.content = c.str("content");
        o.price = c.str("price");
        o.createTime = c.state.now();
        r.orders.add(o);
        return null;
    }

    static Object setOrderStatus(Call c) {
        State.User me = c.me();
        int id = c.num("order_id");
        for (State.Room r : c.state.rooms.values()) {
            for (State.Order o : r.orders) {
                if (o.id == id) {
                    requireManager(r, me);
                    if (o.status == 2) {
                        throw Refusal.bad("订单已完成");
                    }
                    o.status = c.num("status", 2);
                    return null;
                }
            }
        }
        throw Refusal.notFound("订单不存在");
    }

    static Object startPK(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        long now = c.state.now();
        for (State.Seat s : r.seats) {
            s.score = 0;
        }
        int minutes = c.num("minute", 5);
        Map<String, Object> pk = J.o("room_id", r.id, "start_time", now, "end_time", now + minutes * 60L);
        r.pkLog.add(pk);
        log(c, r, me, "开始PK");
        Map<String, Object> m = new LinkedHashMap<>(pk);
        m.put("list", new ArrayList<>());
        return m;
    }

    // ---- seats

    private static int seatNumber(Call c) {
        for (String f : new String[] {"seat_number", "seat_index", "position", "index"}) {
            if (c.has(f)) {
                return c.num(f);
            }
        }
        return -1;
    }

    /** Managers and rooms without a queue seat directly (answer: the seat); others queue (answer: -1). */
    static Object holdSeat(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        if (!r.online.contains(me.id)) {
            throw Refusal.bad("请先进入房间");
        }
        int n = seatNumber(c);
        State.Seat s = n < 0 ? null : r.seat(n);
        if (s == null) {
            for (State.Seat free : r.seats) {
                if (free.index > 0 && free.userId == 0 && !free.locked) {
                    s = free;
                    break;
                }
            }
            if (s == null) {
                throw Refusal.bad("麦位已满");
            }
        }
        if (s.locked) {
            throw Refusal.bad("麦位已锁定");
        }
        if (s.userId != 0 && s.userId != me.id) {
            throw Refusal.bad("麦位已有人");
        }
        if (s.index == 0 && me.id != r.ownerId) {
            throw Refusal.bad("主持麦仅限房主");
        }
        if (r.seatingType == 1 && !r.manages(me.id)) {
            r.applySeat.put(me.id, s.index);
            return -1;
        }
        State.Seat old = r.seatOf(me.id);
        if (old != null) {
            old.userId = 0;
        }
        s.userId = me.id;
        return s.index;
    }

    static Object agreeSeat(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        State.User u = c.has("to_user_id") ? c.user("to_user_id") : c.user("user_id");
        Integer wanted = r.applySeat.remove(u.id);
        if (wanted == null) {
            throw Refusal.bad("该用户未申请上麦");
        }
        if (c.num("status", 1) != 1) {
            return -1;
        }
        State.Seat s = r.seat(wanted);
        if (s.userId != 0 || s.locked) {
            s = null;
            for (State.Seat free : r.seats) {
                if (free.index > 0 && free.userId == 0 && !free.locked) {
                    s = free;
                    break;
                }
            }
            if (s == null) {
                throw Refusal.bad("麦位已满");
            }
        }
        s.userId = u.id;
        return s.index;
    }

    static Object rejectSeat(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        State.User u = c.has("to_user_id") ? c.user("to_user_id") : c.user("user_id");
        if (r.applySeat.remove(u.id) == null) {
            throw Refusal.bad("该用户未申请上麦");
        }
        return Views.roomInfo(c.state, r, me);
    }

    static Object getApplySeatList(Call c) {
        State.Room r = c.room();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : r.applySeat.entrySet()) {
            Map<String, Object> m = Views.user(c.state.users.get(e.getKey()));
            m.put("seat_number", e.getValue());
            list.add(m);
        }
        return J.o("list", list, "count", list.size());
    }

    /** Mutes or unmutes a seat: its own user or a manager; "status"/"is_mute" 1 mutes, absent toggles. */
    static Object setMike(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        State.Seat s = r.seat(seatNumber(c));
        if (s.userId != me.id) {
            requireManager(r, me);
        }
        if (c.has("is_mute")) {
            s.mute = c.num("is_mute") == 1;
        } else if (c.has("status")) {
            s.mute = c.num("status") == 1;
        } else {
            s.mute = !s.mute;
        }
        log(c, r, me, (s.mute ? "闭麦 " : "开麦 ") + s.index + "号麦");
        return Views.roomInfo(c.state, r, me);
    }

    static Object startSeatCountdown(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        int n = seatNumber(c);
        if (n < 0 || r.seat(n).userId != me.id) {
            requireManager(r, me);
        }
        int seconds = c.num("second", c.num("time", 300));
        if (seconds <= 0) {
            throw Refusal.bad("时间错误");
        }
        r.countdownEnd = c.state.now() + seconds;
        if (n >= 0) {
            r.seat(n).countdownEnd = r.countdownEnd;
        }
        return String.valueOf(r.countdownEnd);
    }

    /**
     * The voice room's callback after a seat changed (its seats are the room's IM group attributes):
     * the room's seat follows it (who sits there, muted, locked).
     */
    static void seatChanged(State state, int roomId, int index, TRTCVoiceRoomDef.SeatInfo seat) {
        synchronized (state) {
            State.Room r = state.rooms.get(roomId);
            if (r == null || index >= r.seats.size()) {
                return;
            }
            State.Seat s = r.seat(index);
            s.userId = seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED ? Integer.parseInt(seat.userId) : 0;
            s.mute = seat.mute;
            s.locked = seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE;
        }
    }

    /** Clears one seat's score (seat given) or all. */
    static Object clearSeatScore(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        requireManager(r, me);
        int n = seatNumber(c);
        if (n >= 0) {
            r.seat(n).score = 0;
        } else {
            for (State.Seat s : r.seats) {
                s.score = 0;
            }
        }
        log(c, r, me, "清除麦位计数");
        return "清除成功";
    }

    static Object getSeatUserScoreList(Call c) {
        State.Room r = c.room();
        Map<String, String> scores = new LinkedHashMap<>();
        for (State.Seat s : r.seats) {
            if (s.userId != 0) {
                scores.put(String.valueOf(s.userId), String.valueOf(s.score));
            }
        }
        return scores;
    }

    static Object getSeatUserScoreContributeList(Call c) {
        State.Room r = c.room();
        State.User u = c.user("user_id");
        Map<Integer, Long> bySender = new LinkedHashMap<>();
        for (State.GiftRecord g : c.state.giftRecords) {
            if (g.roomId == r.id && g.receiverId == u.id) {
                bySender.merge(g.senderId, g.value, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(bySender.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : entries) {
            Map<String, Object> m = Views.user(c.state.users.get(e.getKey()));
            m.put("score", e.getValue());
            list.add(m);
        }
        return J.o("list", list);
    }

    static Object setSeatRelation(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        State.User other = c.user("to_user_id");
        if (other == me) {
            throw Refusal.bad("不能和自己建立关系");
        }
        int type = c.num("relation_type", c.num("type", 1));
        r.cpRelations.removeIf(m -> (int) m.get("user_id") == me.id || (int) m.get("to_user_id") == me.id);
        r.cpRelations.add(J.o("user_id", me.id, "to_user_id", other.id, "relation_type", type,
                "nickname", me.nickname, "to_nickname", other.nickname, "avatar", me.avatar, "to_avatar", other.avatar));
        return null;
    }

    // ---- gifts and broadcasts

    static Object giftIndex(Call c) {
        int type = c.num("type", 0);
        List<Object> list = new ArrayList<>();
        for (State.Gift g : c.state.gifts.values()) {
            if (type == 0 || g.type == type) {
                list.add(J.o("num", 0, "select", false, "gift", Views.gift(g)));
            }
        }
        return list;
    }

    private static List<State.User> receivers(Call c) {
        List<Integer> ids = new ArrayList<>();
        for (String f : new String[] {"to_user_id", "to_user_ids", "user_ids", "receiver_ids"}) {
            if (!c.has(f)) {
                continue;
            }
            JsonElement e = c.body.get(f);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    ids.add(x.getAsInt());
                }
            } else {
                for (String part : e.getAsString().split(",")) {
                    if (!part.trim().isEmpty()) {
                        ids.add(Integer.parseInt(part.trim()));
                    }
                }
            }
        }
        if (ids.isEmpty()) {
            throw Refusal.bad("请选择送礼对象");
        }
        List<State.User> users = new ArrayList<>();
        for (int id : ids) {
            users.add(c.state.user(id));
        }
        return users;
    }

    private static void give(Call c, State.Room r, State.User from, State.User to, State.Gift g, int num) {
        State.GiftRecord rec = new State.GiftRecord();
        rec.roomId = r == null ? 0 : r.id;
        rec.senderId = from.id;
        rec.receiverId = to.id;
        rec.giftId = g.id;
        rec.num = num;
        rec.value = g.price * num;
        rec.time = c.state.now();
        c.state.giftRecords.add(rec);
        if (r != null) {
            State.Seat s = r.seatOf(to.id);
            if (s != null) {
                s.score += rec.value;
            }
            for (Map<String, Object> w : r.wishes) {
                if ((int) w.get("gift_id") == g.id) {
                    w.put("num", (int) w.get("num") + num);
                }
            }
        }
    }

    /** Sends a gift to one or more users, paid in diamonds or (is_bag 1) from the bag. */
    static Object giftReward(Call c) {
        State.User me = c.me();
        State.Room r = c.has("room_id") ? c.room() : null;
        State.Gift g = c.state.gifts.get(c.num("gift_id"));
        if (g == null) {
            throw Refusal.notFound("礼物不存在");
        }
        int num = c.num("num", 1);
        if (num < 1) {
            throw Refusal.bad("数量错误");
        }
        List<State.User> to = receivers(c);
        boolean fromBag = c.num("is_bag", c.num("gift_type", 0) == 2 ? 1 : 0) == 1;
        int total = num * to.size();
        if (fromBag) {
            if (me.giftBag.getOrDefault(g.id, 0) < total) {
                throw Refusal.bad("背包礼物数量不足");
            }
            me.giftBag.merge(g.id, -total, Integer::sum);
        } else {
            c.state.pay(me, g.price * total);
        }
        for (State.User u : to) {
            give(c, r, me, u, g, num);
            if (r != null) {
                // the server tells the room of the gift, as a room message from the sender
                TRTCVoiceRoomDef.UserInfo sender = new TRTCVoiceRoomDef.UserInfo();
                sender.userId = String.valueOf(me.id);
                sender.userName = me.nickname;
                sender.userAvatar = me.avatar;
                TRTCVoiceRoom.sendServerMessage(r.id, "gift", Backend.GSON.toJson(J.o("gift_id", g.id, "gift_name", g.name,
                        "gift_img", g.img, "num", num, "receiver_name", u.nickname, "price", g.price, "svga", g.svga)), sender);
            }
        }
        return String.valueOf(me.diamond);
    }

    /** Gives everything in the bag to one user. */
    static Object rewardAllGift(Call c) {
        State.User me = c.me();
        State.Room r = c.has("room_id") ? c.room() : null;
        State.User to = receivers(c).get(0);
        boolean any = false;
        for (Map.Entry<Integer, Integer> e : me.giftBag.entrySet()) {
            if (e.getValue() > 0) {
                give(c, r, me, to, c.state.gifts.get(e.getKey()), e.getValue());
                e.setValue(0);
                any = true;
            }
        }
        if (!any) {
            throw Refusal.bad("背包没有礼物");
        }
        return "赠送成功";
    }

    static Object broadcastKv(Call c) {
        State.User me = c.me();
        return J.o("small_broadcast", me.smallBroadcast, "big_broadcast", me.bigBroadcast,
                "small_price", 100, "big_price", 500);
    }

    /** type 1 small (one room), 2 big (all rooms): a free one if left, else paid in diamonds. */
    static Object sendBroadcastMsg(Call c) {
        State.User me = c.me();
        String content = c.str("content");
        int type = c.num("type", 1);
        if (type == 2) {
            if (me.bigBroadcast > 0) {
                me.bigBroadcast--;
            } else {
                c.state.pay(me, 500);
            }
        } else {
            if (me.smallBroadcast > 0) {
                me.smallBroadcast--;
            } else {
                c.state.pay(me, 100);
            }
        }
        c.state.worldMessages.add(J.o("user_id", me.id, "nickname", me.nickname, "avatar", me.avatar,
                "content", content, "type", type, "room_id", c.num("room_id", 0), "create_time", c.state.now()));
        return J.o("small_broadcast", me.smallBroadcast, "big_broadcast", me.bigBroadcast, "diamond", me.diamond);
    }

    static Object sendWorldMsg(Call c) {
        State.User me = c.me();
        String content = c.has("content") ? c.str("content") : c.str("msg");
        if (content.length() > 100) {
            throw Refusal.bad("消息过长");
        }
        c.state.worldMessages.add(J.o("user_id", me.id, "nickname", me.nickname, "avatar", me.avatar,
                "content", content, "type", 0, "room_id", c.num("room_id", 0), "create_time", c.state.now()));
        return null;
    }

    // ---- ranks

    /** Start of the window of a rank period: 1 all, 2 today, 3 this week, 4 this month, 5 yesterday, 6 last week. */
    private static long[] window(Call c) {
        int period = c.num("date_type", c.num("period", c.num("time_type", 1)));
        long now = c.state.now();
        long today = now - now % DAY;
        switch (period) {
            case 2: return new long[] {today, Long.MAX_VALUE};
            case 3: return new long[] {today - 6 * DAY, Long.MAX_VALUE};
            case 4: return new long[] {today - 29 * DAY, Long.MAX_VALUE};
            case 5: return new long[] {today - DAY, today};
            case 6: return new long[] {today - 13 * DAY, today - 6 * DAY};
            default: return new long[] {0, Long.MAX_VALUE};
        }
    }

    private static List<State.GiftRecord> records(Call c) {
        int roomId = c.num("room_id", 0);
        long[] w = window(c);
        List<State.GiftRecord> out = new ArrayList<>();
        for (State.GiftRecord g : c.state.giftRecords) {
            if ((roomId == 0 || g.roomId == roomId) && g.time >= w[0] && g.time < w[1]) {
                out.add(g);
            }
        }
        return out;
    }

    /** Charm (by receiver) or wealth/contribution (by sender) rank, with the gap to the one above. */
    static Object rank(Call c, boolean bySender) {
        if (c.num("room_id", 0) != 0) {
            c.room();
        }
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (State.GiftRecord g : records(c)) {
            sums.merge(bySender ? g.senderId : g.receiverId, g.value, Long::sum);
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        long above = -1;
        for (Map.Entry<Integer, Long> e : J.page(entries, c.num("page", 1), c.num("page_size", 50))) {
            Map<String, Object> user = Views.user(c.state.users.get(e.getKey()));
            list.add(J.o(bySender ? "sender_user_info" : "receiver_user_info", user, "gift_total_value", e.getValue(),
                    "gap_to_pre_one", above < 0 ? 0 : above - e.getValue(), "room_id", c.num("room_id", 0)));
            above = e.getValue();
        }
        return list;
    }

    /** Guardians of a user (default the room owner): senders to that user, by value; with room_id 0 and no user, every sender-receiver pair. */
    static Object guardianRank(Call c) {
        if (!c.has("user_id") && c.num("room_id", 0) == 0) {
            Map<List<Integer>, Long> pairs = new LinkedHashMap<>();
            for (State.GiftRecord g : records(c)) {
                pairs.merge(java.util.Arrays.asList(g.senderId, g.receiverId), g.value, Long::sum);
            }
            List<Map.Entry<List<Integer>, Long>> all = new ArrayList<>(pairs.entrySet());
            all.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<List<Integer>, Long> e : all) {
                list.add(J.o("sender_user_info", Views.user(c.state.users.get(e.getKey().get(0))),
                        "receiver_user_info", Views.user(c.state.users.get(e.getKey().get(1))), "gift_total_value", e.getValue()));
            }
            return list;
        }
        State.User receiver = c.has("user_id") ? c.user("user_id") : c.state.user(c.room().ownerId);
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (State.GiftRecord g : records(c)) {
            if (g.receiverId == receiver.id) {
                sums.merge(g.senderId, g.value, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : entries) {
            list.add(J.o("sender_user_info", Views.user(c.state.users.get(e.getKey())),
                    "receiver_user_info", Views.user(receiver), "gift_total_value", e.getValue()));
        }
        return list;
    }

    /** Love gifts (worth 520 or more) given, newest first. */
    static Object loveRank(Call c) {
        List<Object> list = new ArrayList<>();
        List<State.GiftRecord> recs = records(c);
        for (int i = recs.size() - 1; i >= 0; i--) {
            State.GiftRecord g = recs.get(i);
            State.Gift gift = c.state.gifts.get(g.giftId);
            if (gift.price >= 520) {
                list.add(J.o("sender_user_info", Views.user(c.state.users.get(g.senderId)),
                        "receiver_user_info", Views.user(c.state.users.get(g.receiverId)), "gift_img", gift.img,
                        "gift_name", gift.name, "num", g.num, "love_gift_timestamp", (int) g.time));
            }
        }
        return list;
    }

    static Object hideActivityRank(Call c) {
        State.User me = c.me();
        me.hideActivityRank = c.has("is_hide") ? c.num("is_hide") == 1 : !me.hideActivityRank;
        return J.o("is_hide", me.hideActivityRank);
    }

    // ---- activities

    private static int points(Call c, State.Activity a) {
        return a.points.getOrDefault(c.me().id, 0);
    }

    static Object activityIndex(Call c) {
        State.Activity a = c.state.activity(c.num("activity_id", 1));
        State.Goods coin = c.state.goods.get(a.goods.get(0));
        Map<String, Object> param = J.o("act_id", a.id, "animation_path", coin.animationPath, "can_buy", 1,
                "create_time", 0, "days", 0, "delisting_time", 0, "duration", 0, "end_time", 0, "gain_type", 1,
                "goods_bg_big", "", "goods_bg_small", "", "goods_image", coin.image, "goods_name", "幸运币",
                "goods_notes", "", "goods_type", 0, "id", a.id, "income", a.pointIncome, "is_top", 0,
                "listing_admin_id", 0, "listing_time", 0, "modify_admin_id", 0, "modify_time", 0, "mp4_path", "",
                "noble_level", 0, "non_reason", "", "play_type", 0, "price", (int) a.pointPrice, "show_special", 0,
                "start_time", 0, "status", 1);
        List<Object> rules = new ArrayList<>();
        for (int[] r : a.rules) {
            State.Gift g = c.state.gifts.get(r[2]);
            rules.add(J.o("activity_id", a.id, "desc", r[1] + "积分兑换" + g.name, "gift_detail", g.name,
                    "gift_type", g.type, "id", r[0], "name", g.name, "point", r[1]));
        }
        return J.o("desc", a.desc, "id", a.id, "link_activity", 0, "name", a.name,
                "point_income", J.o("param", param, "type", "goods"), "rule_list", rules);
    }

    static Object getActivity(Call c) {
        State.Activity a = c.state.activity(c.num("activity_id", 1));
        // goods_list is the activity's lucky-coin pack (one coin per copy), bought by v1/activity/buyGoods
        return J.o("id", a.id, "name", a.name, "desc", a.desc, "goods_list", Room2Routes.coinGoods(a));
    }

    /** Buys activity points for diamonds. */
    static Object pointBuy(Call c) {
        State.User me = c.me();
        State.Activity a = c.state.activity(c.num("activity_id", 1));
        int num = c.num("num", 1);
        if (num < 1) {
            throw Refusal.bad("数量错误");
        }
        c.state.pay(me, a.pointPrice * num);
        a.points.merge(me.id, a.pointIncome * num, Integer::sum);
        return null;
    }

    static Object redemptionList(Call c) {
        State.Activity a = c.state.activity(c.num("activity_id", 1));
        List<Object> rules = new ArrayList<>();
        for (int[] r : a.rules) {
            Map<String, Object> m = Views.gift(c.state.gifts.get(r[2]));
            m.put("id", r[0]);
            m.put("rule_id", r[0]);
            m.put("point", r[1]);
            rules.add(m);
        }
        return J.o("rule_list", rules, "point", points(c, a));
    }

    /**
     * Spends points on a rule's gift, which goes into the bag (num of them); the activity is the
     * one given, else the one holding the rule (the treasure hunt's boards open boxes by rule_id
     * alone). Too few points: 46004.
     */
    static Object redemption(Call c) {
        State.User me = c.me();
        int ruleId = c.num("rule_id");
        State.Activity a = c.has("activity_id") ? c.state.activity(c.num("activity_id")) : activityOfRule(c.state, ruleId);
        int num = c.num("num", 1);
        for (int[] r : a.rules) {
            if (r[0] == ruleId) {
                int have = a.points.getOrDefault(me.id, 0);
                if (num < 1 || have < r[1] * num) {
                    throw new Refusal(46004, "次数不足");
                }
                a.points.put(me.id, have - r[1] * num);
                a.draws += num;
                me.giftBag.merge(r[2], num, Integer::sum);
                Map<String, Object> gift = Views.gift(c.state.gifts.get(r[2]));
                gift.put("num", num);
                return J.o("gift", gift, "gift_list", J.list(gift), "point", have - r[1] * num);
            }
        }
        throw Refusal.notFound("兑换规则不存在");
    }

    private static State.Activity activityOfRule(State s, int ruleId) {
        for (State.Activity a : s.activities.values()) {
            for (int[] r : a.rules) {
                if (r[0] == ruleId) {
                    return a;
                }
            }
        }
        throw Refusal.notFound("兑换规则不存在");
    }

    /** The bonus pool: every 100 draws of the activity open the next prize line. */
    static Object bonusState(Call c) {
        State.Activity a = c.state.activity(c.num("activity_id", HUNT_ACTIVITY));
        List<Object> states = new ArrayList<>();
        for (int[] r : a.rules) {
            int line = (a.draws / 100 + 1) * 100;
            // end_time: the seconds left of the pool's day
            states.add(J.o("rule_id", r[0], "next_start_line", line, "count", a.draws, "end_time", DAY));
        }
        return J.o("states", states);
    }

    static Object bonusConfig(Call c) {
        State.Activity a = c.state.activity(c.num("activity_id", HUNT_ACTIVITY));
        List<Object> configs = new ArrayList<>();
        for (int[] r : a.rules) {
            Map<String, Object> m = Views.gift(c.state.gifts.get(r[2]));
            m.put("rule_id", r[0]);
            m.put("line", 100);
            configs.add(m);
        }
        return J.o("configs", configs);
    }

    /** Prizes won from boxes, newest first. */
    static Object wishCoinPrize(Call c) {
        List<Object> list = new ArrayList<>();
        for (int i = c.state.prizeLog.size() - 1; i >= 0 && list.size() < 20; i--) {
            list.add(c.state.prizeLog.get(i));
        }
        return J.o("list", list);
    }

    static Object wishCoinTempData(Call c) {
        State.User me = c.me();
        State.Activity a = c.state.activity(c.num("activity_id", 1));
        return J.o("cloud_coin", me.coin, "point", a.points.getOrDefault(me.id, 0), "draws", a.draws,
                "lit_gifts", litWishGifts(c.state, a, me));
    }

    /** The wish rules (ids) whose gift the user has sent in a room since their last wish. */
    static List<Integer> litWishGifts(State s, State.Activity a, State.User me) {
        List<Integer> lit = new ArrayList<>();
        int from = a.wishFrom.getOrDefault(me.id, 0);
        for (int[] rule : a.rules) {
            for (int i = from; i < s.giftRecords.size(); i++) {
                State.GiftRecord g = s.giftRecords.get(i);
                if (g.senderId == me.id && g.giftId == rule[2]) {
                    lit.add(rule[0]);
                    break;
                }
            }
        }
        return lit;
    }

    /** Opens num wish boxes for num keys (lucky coins): each gives one of the activity's gifts, into the bag, and a point. */
    static Object openWishBox(Call c) {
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
            throw new Refusal(46004, "宝箱钥匙不足");
        }
        me.coin -= num;
        List<Object> won = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            State.Gift g = c.state.gifts.get(a.goods.get(c.state.random.nextInt(a.goods.size())));
            me.giftBag.merge(g.id, 1, Integer::sum);
            Map<String, Object> prize = J.o("nickname", me.nickname, "gift_name", g.name, "gift_img", g.img, "num", 1);
            a.prizes.add(prize);
            c.state.prizeLog.add(prize);
            won.add(prize);
        }
        a.draws += num;
        a.points.merge(me.id, num, Integer::sum);
        return won;
    }

    /** Makes a wish once all the activity's wish gifts are lit: the last wish gift, into the bag; the gifts go dark again. */
    static Object makeWish(Call c) {
        State.User me = c.me();
        State.Activity a = c.state.activity(c.num("activity_id"));
        if (a.rules.isEmpty() || litWishGifts(c.state, a, me).size() < a.rules.size()) {
            throw new Refusal(46005, "赶紧去点亮你三个许愿礼物吧");
        }
        State.Gift g = c.state.gifts.get(a.rules.get(a.rules.size() - 1)[2]);
        me.giftBag.merge(g.id, 1, Integer::sum);
        Map<String, Object> prize = J.o("nickname", me.nickname, "gift_name", g.name, "gift_img", g.img, "num", 1);
        a.prizes.add(prize);
        c.state.prizeLog.add(prize);
        a.wishFrom.put(me.id, c.state.giftRecords.size());
        return prize;
    }

    // ---- intimacy, new users, notices

    private static Object intimacyList(State s, State.User u) {
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (State.GiftRecord g : s.giftRecords) {
            if (g.senderId == u.id) {
                sums.merge(g.receiverId, g.value, Long::sum);
            } else if (g.receiverId == u.id) {
                sums.merge(g.senderId, g.value, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : entries) {
            Map<String, Object> m = Views.user(s.users.get(e.getKey()));
            m.put("intimacy", e.getValue());
            list.add(m);
        }
        return J.o("user_id", u.id, "list", list);
    }

    /** The relations set on seats (any room) that the user is part of: the other user and the relation type. */
    private static Object relationList(State s, State.User u) {
        List<Object> list = new ArrayList<>();
        for (State.Room r : s.rooms.values()) {
            for (Map<String, Object> rel : r.cpRelations) {
                int from = (int) rel.get("user_id");
                int to = (int) rel.get("to_user_id");
                if (from != u.id && to != u.id) {
                    continue;
                }
                State.User other = s.users.get(from == u.id ? to : from);
                list.add(J.o("user_id", other.id, "nickname", other.nickname, "avatar", other.avatar,
                        "relation_id", rel.get("relation_type")));
            }
        }
        return J.o("user_id", u.id, "list", list);
    }

    static Object batchIntimacy(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.array("user_ids")) {
            list.add(intimacyList(c.state, c.state.user(e.getAsInt())));
        }
        return J.o("list", list);
    }

    static Object newUsers(Call c) {
        long since = c.state.now() - 7 * DAY;
        List<Object> list = new ArrayList<>();
        for (State.User u : c.state.users.values()) {
            if (u.registerTime >= since) {
                Map<String, Object> m = Views.user(u);
                m.put("create_time", u.registerTime);
                list.add(m);
            }
        }
        return J.o("list", J.page(list, c.num("page", 1), c.num("page_size", 20)));
    }

    static Object officialNotices(Call c) {
        List<Object> all = new ArrayList<>();
        for (int i = c.state.officialNotices.size() - 1; i >= 0; i--) {
            State.Notice n = c.state.officialNotices.get(i);
            all.add(J.o("id", n.id, "title", n.title, "content", n.content, "create_time", n.createTime));
        }
        int page = c.num("page", 1);
        int size = c.num("page_size", 20);
        return J.o("list", J.page(all, page, size), "total", all.size(), "is_ended", J.ended(all.size(), page, size));
    }
}
