// Stand-in for the REST backend's user side, the endpoints of app.mine.api.UserApi: profile, settings,
// pay password, certification (a plain face-verification stand-in), relations (fans, attention,
// friends, visitors, block list), goods and decorations, backpack, gift bag, boxes and box items.
package stubs.backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** UserApi endpoints (v1/goods/*, v1/relation/*, v1/user/*, v1/item/*, v1/box/*). */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/user/userInfo", c -> userInfo(c.state, c.me()));
        b.route("v1/user/updateAvatar", UserRoutes::updateAvatar);
        b.route("v1/user/updateNickName", UserRoutes::updateNickName);
        b.route("v1/user/updatePersonalInfo", UserRoutes::updatePersonalInfo);
        b.route("v1/user/get_user_profile", UserRoutes::getUserProfile);
        b.route("v1/user/set_user_profile", UserRoutes::setUserProfile);
        b.route("v1/user/send_code_to_user", UserRoutes::sendCodeToUser);
        b.route("v1/user/set_user_password", UserRoutes::setUserPassword);
        b.route("v1/user/check_is_set_password", c -> J.o("is_set", c.me().payPassword != null));
        b.route("v1/wallet/checkTransferDiamondsAuth", c -> J.o("is_can", c.me().canTransferDiamonds));
        b.route("v1/login/getAndCheckUserCertification", UserRoutes::certification);
        b.route("v1/login/getAdvFaceId", UserRoutes::getAdvFaceId);
        b.route("v1/login/queryFaceRecord", UserRoutes::queryFaceRecord);

        b.route("v1/user/fansList", c -> relationPage(c, fans(c.state, c.me())));
        b.route("v1/relation/attentionList", c -> relationPage(c, attention(c.state, c.me())));
        b.route("v1/relation/friends", c -> relationPage(c, friends(c.state, c.me())));
        b.route("v1/relation/getGuestLog", UserRoutes::guestLog);
        b.route("v1/relation/getVisitLog", UserRoutes::visitLog);
        b.route("v1/relation/static", UserRoutes::relationStatistics);
        b.route("v1/relation/blacklist", UserRoutes::blacklist);
        b.route("v1/relation/addBlacklist", UserRoutes::addBlacklist);
        b.route("v1/relation/removeBlacklist", UserRoutes::removeBlacklist);

        b.route("v1/goods/index", UserRoutes::goodsIndex);
        b.route("v1/goods/buy", UserRoutes::buyGoods);
        b.route("v1/goods/backpack", UserRoutes::backpack);
        b.route("v1/goods/use", UserRoutes::useGoods);
        b.route("v1/goods/stop", UserRoutes::stopGoods);
        b.route("v1/gift/bag", UserRoutes::giftBag);
        b.route("v1/box/raffle", UserRoutes::raffle);
        b.route("v1/box/getBoxConfigsByCategory", UserRoutes::boxConfigs);
        b.route("v1/item/itemBag", UserRoutes::itemBag);
        b.route("v1/item/itemMerge", UserRoutes::mergeItem);
        b.route("v1/item/itemBreak", UserRoutes::breakItem);
    }

    /** The signed-in user as UserInfoBean reads it. */
    static Map<String, Object> userInfo(State state, State.User u) {
        Map<String, Object> m = Views.user(u);
        State.Guild g = state.guildOf(u);
        m.put("phone", u.phone);
        m.put("birthday", u.birthday);
        m.put("job", u.job);
        m.put("hometown", u.hometown);
        m.put("album", new ArrayList<>(u.album));
        m.put("identity_verified", u.certified ? 1 : 0);
        m.put("diamond", u.diamond);
        m.put("guild", J.o("guild_id", g == null ? 0 : g.id, "guild_name", g == null ? "" : g.name));
        State.Room live = state.liveRoomOf(u);
        m.put("room_id", live == null ? 0 : live.id);
        return m;
    }

    static Object updateAvatar(Call c) {
        State.User me = c.me();
        me.avatar = c.str("avatar");
        return J.o("avatar", me.avatar);
    }

    static Object updateNickName(Call c) {
        State.User me = c.me();
        String name = c.has("nick_name") ? c.str("nick_name") : c.str("nickname");
        if (name.length() > 16) {
            throw Refusal.bad("昵称过长");
        }
        for (State.User u : c.state.users.values()) {
            if (u != me && name.equals(u.nickname)) {
                throw Refusal.bad("昵称已被使用");
            }
        }
        me.nickname = name;
        return J.o("nick_name", name, "nickname", name);
    }

    /** UpdateUserInfoParam: every field it carries replaces the stored one. */
    static Object updatePersonalInfo(Call c) {
        State.User me = c.me();
        if (c.has("nickname")) {
            me.nickname = c.str("nickname");
        }
        if (c.has("avatar")) {
            me.avatar = c.str("avatar");
        }
        if (c.has("sex")) {
            int sex = c.num("sex");
            if (sex < 0 || sex > 2) {
                throw Refusal.bad("性别错误");
            }
            me.sex = sex;
        }
        if (c.has("birthday")) {
            String birthday = c.str("birthday");
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw Refusal.bad("生日格式错误");
            }
            me.birthday = birthday;
            me.year = Integer.parseInt(birthday.substring(0, 4));
        }
        if (c.has("job")) {
            me.job = c.str("job", "");
        }
        if (c.has("hometown")) {
            me.hometown = c.str("hometown", "");
        }
        if (c.has("private_sign") || c.has("privateSign")) {
            me.privateSign = c.has("private_sign") ? c.str("private_sign", "") : c.str("privateSign", "");
        }
        if (c.has("album")) {
            me.album.clear();
            for (JsonElement e : c.array("album")) {
                me.album.add(e.getAsString());
            }
        }
        return null;
    }

    static Object getUserProfile(Call c) {
        State.User me = c.me();
        List<Object> list = new ArrayList<>();
        for (int flag = 1; flag <= 3; flag++) {
            list.add(J.o("profile_flag", flag, "setting_flag", me.profileFlags.getOrDefault(flag, 0)));
        }
        return list;
    }

    static Object setUserProfile(Call c) {
        State.User me = c.me();
        int flag = c.num("profile_flag");
        int value = c.num("setting_flag");
        if (flag < 1 || flag > 3 || (value != 0 && value != 1)) {
            throw Refusal.bad("设置项错误");
        }
        me.profileFlags.put(flag, value);
        return "设置成功";
    }

    /** Sends a code to the signed-in user's own phone (kept for Backend.lastSmsCode). */
    static Object sendCodeToUser(Call c) {
        State.User me = c.me();
        String code = String.format("%06d", c.state.random.nextInt(1_000_000));
        c.state.smsCodes.put(me.phone, code);
        return "验证码已发送";
    }

    static Object setUserPassword(Call c) {
        State.User me = c.me();
        CommonRoutes.checkSmsCode(c.state, me.phone, c.str("code"));
        String password = c.str("password");
        if (!password.matches("\\d{6}")) {
            throw Refusal.bad("密码必须为6位数字");
        }
        me.payPassword = password;
        return "设置成功";
    }

    static Object certification(Call c) {
        State.User me = c.me();
        return J.o("is_certified", me.certified, "isCertified", me.certified, "certified", me.certified,
                "realname", me.realName, "number", mask(me.idNumber));
    }

    private static String mask(String id) {
        return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    /** Face verification stand-in: remembers name and id number and gives an order to confirm. */
    static Object getAdvFaceId(Call c) {
        State.User me = c.me();
        String name = c.has("name") ? c.str("name") : c.str("realname");
        String id = c.has("id_card") ? c.str("id_card") : c.has("idcard") ? c.str("idcard") : c.str("number");
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw Refusal.bad("身份证号码有误");
        }
        if (me.certified) {
            throw Refusal.bad("已完成实名认证");
        }
        me.realName = name;
        me.idNumber = id;
        me.faceOrder = "order" + c.state.nextId();
        me.faceNonce = Long.toHexString(c.state.random.nextLong());
        return J.o("faceId", "face-" + me.id, "orderNo", me.faceOrder, "nonce", me.faceNonce, "sign", "sign-" + me.faceOrder,
                "appId", "local-face", "version", "1.0.0", "license", "local-license", "userId", String.valueOf(me.id));
    }

    static Object queryFaceRecord(Call c) {
        State.User me = c.me();
        String order = c.str("order_no");
        String nonce = c.str("nonce");
        if (me.faceOrder == null || !me.faceOrder.equals(order) || !nonce.equals(me.faceNonce)) {
            throw Refusal.bad("认证记录不存在");
        }
        me.certified = true;
        me.faceOrder = null;
        return null;
    }

    static List<State.User> fans(State s, State.User me) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : s.users.values()) {
            if (u.follows.contains(me.id) && !me.blocked.contains(u.id)) {
                list.add(u);
            }
        }
        return list;
    }

    static List<State.User> attention(State s, State.User me) {
        List<State.User> list = new ArrayList<>();
        for (int id : me.follows) {
            list.add(s.users.get(id));
        }
        return list;
    }

    static List<State.User> friends(State s, State.User me) {
        List<State.User> list = new ArrayList<>();
        for (int id : me.follows) {
            State.User u = s.users.get(id);
            if (u.follows.contains(me.id)) {
                list.add(u);
            }
        }
        return list;
    }

    private static Object relationPage(Call c, List<State.User> users) {
        State.User me = c.me();
        int size = c.num("size", c.num("page_size", 20));
        List<Object> out = new ArrayList<>();
        for (State.User u : J.page(users, c.num("page", 1), size)) {
            out.add(Views.relationUser(c.state, me, u));
        }
        return out;
    }

    /** Who visited me, newest first. */
    static Object guestLog(Call c) {
        State.User me = c.me();
        List<Object> all = new ArrayList<>();
        for (int i = me.guests.size() - 1; i >= 0; i--) {
            long[] g = me.guests.get(i);
            Map<String, Object> m = Views.relationUser(c.state, me, c.state.users.get((int) g[0]));
            m.put("visitTime", g[1]);
            m.put("createTime", g[1]);
            all.add(m);
        }
        return J.page(all, c.num("page", 1), c.num("size", 20));
    }

    /** Whom I visited, newest first. */
    static Object visitLog(Call c) {
        State.User me = c.me();
        List<long[]> visits = new ArrayList<>();
        for (State.User u : c.state.users.values()) {
            for (long[] g : u.guests) {
                if (g[0] == me.id) {
                    visits.add(new long[] {u.id, g[1]});
                }
            }
        }
        // newest first; those of one second stay newest first (the sort keeps their order)
        java.util.Collections.reverse(visits);
        visits.sort((a, b) -> Long.compare(b[1], a[1]));
        List<Object> all = new ArrayList<>();
        for (long[] v : visits) {
            Map<String, Object> m = Views.relationUser(c.state, me, c.state.users.get((int) v[0]));
            m.put("visitTime", v[1]);
            m.put("createTime", v[1]);
            all.add(m);
        }
        return J.page(all, c.num("page", 1), c.num("size", 20));
    }

    static Object relationStatistics(Call c) {
        State.User me = c.me();
        int attention = me.follows.size();
        int fans = fans(c.state, me).size();
        int friends = friends(c.state, me).size();
        int visitors = me.guests.size();
        return J.o("attention_count", attention, "fans_count", fans, "friend_count", friends, "visitor_count", visitors,
                "attentionCount", attention, "fansCount", fans, "friendCount", friends, "visitorCount", visitors);
    }

    /** One page of the block list (pages of 20, counted from 1). */
    static Object blacklist(Call c) {
        State.User me = c.me();
        List<Object> out = new ArrayList<>();
        for (int id : J.page(new ArrayList<>(me.blocked), c.num("page", 1), c.num("size", 20))) {
            State.User u = c.state.users.get(id);
            out.add(J.o("userId", u.id, "user_id", u.id, "nickname", u.nickname, "avatar", u.avatar,
                    "privateSign", u.privateSign, "age", Views.age(u), "sex", u.sex, "birthday", u.birthday));
        }
        return out;
    }

    static Object addBlacklist(Call c) {
        State.User me = c.me();
        State.User other = c.has("attention_id") ? c.user("attention_id") : c.user("user_id");
        if (other == me) {
            throw Refusal.bad("不能拉黑自己");
        }
        me.blocked.add(other.id);
        me.follows.remove(other.id);
        other.follows.remove(me.id);
        return null;
    }

    static Object removeBlacklist(Call c) {
        State.User me = c.me();
        if (!me.blocked.remove(c.has("attention_id") ? c.num("attention_id") : c.num("user_id"))) {
            throw Refusal.bad("该用户不在黑名单中");
        }
        return null;
    }

    /** Goods on sale, of one type when "goods_type" is given; both bean spellings of each field. */
    static Object goodsIndex(Call c) {
        int type = c.num("goods_type", c.num("type", 0));
        List<Object> all = new ArrayList<>();
        for (State.Goods g : c.state.goods.values()) {
            if (type == 0 || g.type == type) {
                Map<String, Object> m = Views.goodsCamel(g);
                m.putAll(Views.goodsSnake(g));
                all.add(m);
            }
        }
        return J.page(all, c.num("page", 1), c.num("page_size", 100));
    }

    /** Buys goods for diamonds; each copy adds its days to the owned one. */
    static Object buyGoods(Call c) {
        State.User me = c.me();
        State.Goods g = c.state.goods.get(c.num("goods_id"));
        if (g == null) {
            throw Refusal.notFound("商品不存在");
        }
        int count = c.num("num", c.num("count", 1));
        if (count < 1) {
            throw Refusal.bad("数量错误");
        }
        c.state.pay(me, g.price * count);
        State.Owned o = me.backpack.get(g.id);
        long now = c.state.now();
        if (o == null) {
            o = new State.Owned();
            o.goodsId = g.id;
            me.backpack.put(g.id, o);
        }
        o.endTime = Math.max(o.endTime, now) + g.days * 86400L * count;
        return null;
    }

    static Object backpack(Call c) {
        State.User me = c.me();
        int type = c.num("goods_type", 0);
        long now = c.state.now();
        List<Object> all = new ArrayList<>();
        for (State.Owned o : me.backpack.values()) {
            State.Goods g = c.state.goods.get(o.goodsId);
            if (o.endTime <= now || (type != 0 && g.type != type)) {
                continue;
            }
            all.add(J.o("goodsId", g.id, "goodsName", g.name, "goodsIcon", g.icon, "goodsImage", g.image,
                    "goodsType", g.type, "isActived", o.active, "actived", o.active, "goodsEndTime", o.endTime,
                    "animationPath", g.animationPath));
        }
        return J.page(all, c.num("page", 1), c.num("page_size", 20));
    }

    private static State.Owned owned(Call c, State.User me) {
        State.Owned o = me.backpack.get(c.num("goods_id"));
        if (o == null || o.endTime <= c.state.now()) {
            throw Refusal.bad("未拥有该装扮");
        }
        return o;
    }

    /** Wears goods; the one of the same type worn before is taken off. */
    static Object useGoods(Call c) {
        State.User me = c.me();
        State.Owned o = owned(c, me);
        int type = c.state.goods.get(o.goodsId).type;
        for (State.Owned other : me.backpack.values()) {
            if (c.state.goods.get(other.goodsId).type == type) {
                other.active = false;
            }
        }
        o.active = true;
        return null;
    }

    static Object stopGoods(Call c) {
        State.User me = c.me();
        State.Owned o = owned(c, me);
        if (!o.active) {
            throw Refusal.bad("该装扮未使用");
        }
        o.active = false;
        return null;
    }

    /**
     * The gift bag. RoomApi.bag posts no body and reads a list of {num, gift}; UserApi.getGiftBag posts a
     * body and reads {gift: [{id, type, pivot: {number}}]}: the answer follows the caller.
     */
    static Object giftBag(Call c) {
        State.User me = c.me();
        List<Object> roomShape = new ArrayList<>();
        List<Object> mineShape = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : me.giftBag.entrySet()) {
            if (e.getValue() <= 0) {
                continue;
            }
            State.Gift g = c.state.gifts.get(e.getKey());
            roomShape.add(J.o("num", e.getValue(), "select", false, "gift", Views.gift(g)));
            Map<String, Object> m = Views.gift(g);
            m.put("pivot", J.o("number", e.getValue()));
            mineShape.add(m);
        }
        if (c.body.size() == 0) {
            return roomShape;
        }
        // the backpack pages its gifts (page from 1, page_size of them); without a page_size, all
        int size = c.num("page_size", Math.max(1, mineShape.size()));
        int from = Math.min(mineShape.size(), Math.max(0, c.num("page", 1) - 1) * size);
        return J.o("gift", mineShape.subList(from, Math.min(mineShape.size(), from + size)));
    }

    /** Opens boxes for diamonds; each box gives one of its gifts into the bag. */
    static Object raffle(Call c) {
        State.User me = c.me();
        State.Box box = c.state.boxes.get(c.num("box_id"));
        if (box == null) {
            throw Refusal.notFound("宝箱不存在");
        }
        int num = c.num("num", 1);
        if (num < 1 || num > 100) {
            throw Refusal.bad("数量错误");
        }
        if (c.has("room_id")) {
            c.room();
        }
        c.state.pay(me, box.price * num);
        Map<Integer, Integer> won = new java.util.LinkedHashMap<>();
        for (int i = 0; i < num; i++) {
            int giftId = box.prizes.get(c.state.random.nextInt(box.prizes.size()));
            won.merge(giftId, 1, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        long value = 0;
        for (Map.Entry<Integer, Integer> e : won.entrySet()) {
            me.giftBag.merge(e.getKey(), e.getValue(), Integer::sum);
            State.Gift g = c.state.gifts.get(e.getKey());
            value += g.price * e.getValue();
            Map<String, Object> m = Views.gift(g);
            m.put("num", e.getValue());
            list.add(m);
            c.state.prizeLog.add(J.o("nickname", me.nickname, "gift_name", g.name, "gift_img", g.img, "num", e.getValue()));
        }
        for (State.Activity a : c.state.activities.values()) {
            a.draws += num;
        }
        // diamond: the total value of the gifts won (the obtain dialog shows it as 总价值)
        return J.o("gift_list", list, "diamond", value);
    }

    static Object boxConfigs(Call c) {
        int category = c.num("category", 0);
        List<Object> list = new ArrayList<>();
        for (State.Box b : c.state.boxes.values()) {
            if (category == 0 || b.category == category) {
                list.add(J.o("id", b.id, "configId", b.id, "background", b.background, "name", b.name, "price", b.price));
            }
        }
        return J.o("box_configs", list);
    }

    static Object itemBag(Call c) {
        State.User me = c.me();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : me.itemBag.entrySet()) {
            if (e.getValue() <= 0) {
                continue;
            }
            State.Item it = c.state.items.get(e.getKey());
            State.Item into = c.state.items.get(it.mergeInto);
            list.add(J.o("item_id", it.id, "item_img", it.img, "item_name", it.name, "item_num", e.getValue(),
                    "item_price", it.price, "item_merge_cfg", into == null ? null : J.o("exchange_img", into.img,
                            "exchange_name", into.name, "exchange_price", into.price, "exchange_number", it.mergeCount)));
        }
        return J.o("item_list", list);
    }

    private static State.Item takeItems(Call c, State.User me, int count) {
        State.Item it = c.state.items.get(c.num("item_id"));
        if (it == null) {
            throw Refusal.notFound("道具不存在");
        }
        if (count < 1 || me.itemBag.getOrDefault(it.id, 0) < count) {
            throw Refusal.bad("道具数量不足");
        }
        me.itemBag.merge(it.id, -count, Integer::sum);
        return it;
    }

    /** Merges: "number" results, each made of mergeCount items. */
    static Object mergeItem(Call c) {
        State.User me = c.me();
        int number = c.num("number", 1);
        State.Item it = c.state.items.get(c.num("item_id"));
        if (it != null && it.mergeInto == 0) {
            throw Refusal.bad("该道具不能合成");
        }
        it = takeItems(c, me, it == null ? number : it.mergeCount * number);
        State.Item into = c.state.items.get(it.mergeInto);
        me.itemBag.merge(into.id, number, Integer::sum);
        return J.o("exchange_list", J.list(J.o("exchange_img", into.img, "exchange_name", into.name,
                "exchange_num", number, "exchange_price", into.price)));
    }

    /** Breaks items into gifts in the bag. */
    static Object breakItem(Call c) {
        State.User me = c.me();
        int number = c.num("number", 1);
        State.Item it = takeItems(c, me, number);
        State.Gift g = c.state.gifts.get(it.breakInto);
        me.giftBag.merge(g.id, number, Integer::sum);
        Map<String, Object> m = Views.gift(g);
        m.put("num", number);
        return J.o("gift_list", J.list(m));
    }
}
