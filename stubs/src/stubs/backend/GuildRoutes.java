// Stand-in for the REST backend's guild side, the endpoints of app.mine.api.GuildApi: the guild square,
// creating (approved at once by this stand-in) and joining guilds, members and their roles, join and
// leave applications, notices, statistics (gift sums of a period), force-quit fee and guild room categories.
package stubs.backend;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** GuildApi endpoints (v1/guild/*). Guild beans read camelCase fields (getGuildId, getUserNumber...). */
final class GuildRoutes {
    private GuildRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/guild/listGuildSquare", GuildRoutes::square);
        b.route("v1/guild/applyCreateGuild", GuildRoutes::applyCreate);
        b.route("v1/guild/myGuildInfo", GuildRoutes::myGuildInfo);
        b.route("v1/guild/applyJoinGuild", GuildRoutes::applyJoin);
        b.route("v1/guild/listUserApplyJoin", GuildRoutes::listApplications);
        b.route("v1/guild/handleUserApplyGuild", GuildRoutes::handleApplication);
        b.route("v1/guild/listGuildMember", GuildRoutes::members);
        b.route("v1/guild/deleteGuildMember", GuildRoutes::deleteMember);
        b.route("v1/guild/permitGuildUserChat", GuildRoutes::permitChat);
        b.route("v1/guild/forceQuitGuild", GuildRoutes::forceQuit);
        b.route("v1/guild/getForceExitGuildFee", GuildRoutes::forceQuitFee);
        b.route("v1/guild/listGuildNotice", GuildRoutes::notices);
        b.route("v1/guild/getGuildStat", GuildRoutes::statistics);
        b.route("v1/guild/validRoomCategory", GuildRoutes::validRoomCategory);
        b.route("v1/guild/roomCategoryApply", GuildRoutes::roomCategoryApply);
    }

    static Map<String, Object> guildItem(State s, State.Guild g) {
        State.User owner = s.users.get(g.ownerId);
        return J.o("guildId", g.id, "guildName", g.name, "icon", g.icon, "nickname", owner.nickname,
                "avatar", owner.avatar, "userNumber", owner.number, "userId", owner.id, "memberCount", g.members.size(),
                "hostCount", g.hostCount, "notice", g.notice, "createTime", g.createTime);
    }

    private static int pageSize(Call c) {
        return c.num("pagesize", c.num("page_size", 20));
    }

    private static State.Member manager(Call c, State.Guild g) {
        State.Member m = g.members.get(c.me().id);
        if (m == null || m.role > 2) {
            throw new Refusal(403, "没有权限");
        }
        return m;
    }

    static Object square(Call c) {
        List<Object> all = new ArrayList<>();
        for (State.Guild g : c.state.guilds.values()) {
            if (!g.dissolved) {
                all.add(guildItem(c.state, g));
            }
        }
        int page = c.num("page", 1);
        return J.o("list", J.page(all, page, pageSize(c)), "total", all.size());
    }

    /** ApplyGuildParam(contact, guildName, hostCount, ...): the stand-in approves at once. */
    static Object applyCreate(Call c) {
        State.User me = c.me();
        if (me.guildId != 0) {
            throw Refusal.bad("你已加入公会");
        }
        String name = c.has("guildName") ? c.str("guildName") : c.str("guild_name");
        for (State.Guild g : c.state.guilds.values()) {
            if (!g.dissolved && g.name.equals(name)) {
                throw Refusal.bad("公会名称已存在");
            }
        }
        State.Guild g = new State.Guild();
        g.id = c.state.nextId();
        g.name = name;
        g.ownerId = me.id;
        g.contact = c.str("contact", "");
        g.hostCount = c.num("hostCount", c.num("host_count", 0));
        g.createTime = c.state.now();
        c.state.guilds.put(g.id, g);
        Seed.member(c.state, g, me, 1);
        return null;
    }

    /** The caller's guild and role (1 owner, 2 admin, 9 member: the app's guild search opens the member page for 9); role 0 and guildId 0 without one. */
    static Object myGuildInfo(Call c) {
        State.User me = c.me();
        State.Guild g = c.state.guildOf(me);
        if (g == null) {
            return J.o("guildId", 0, "role", 0);
        }
        Map<String, Object> m = guildItem(c.state, g);
        m.put("role", g.members.get(me.id).role);
        int pending = 0;
        for (State.Application a : g.applications) {
            if (a.status == 0) {
                pending++;
            }
        }
        m.put("applyCount", pending);
        return m;
    }

    /** action 0 applies to join, 1 applies to leave (the app's own values: ApplyGuildAdapter, MemberRoleDialogCallback). */
    static Object applyJoin(Call c) {
        State.User me = c.me();
        State.Guild g = c.state.guild(c.num("guild_id"));
        int action = c.num("action", 0);
        if (action == 0 && me.guildId != 0) {
            throw Refusal.bad("你已加入公会");
        }
        if (action == 1 && me.guildId != g.id) {
            throw Refusal.bad("你不是该公会成员");
        }
        if (action == 1 && g.ownerId == me.id) {
            throw Refusal.bad("会长不能退出公会");
        }
        for (State.Application a : g.applications) {
            if (a.userId == me.id && a.status == 0) {
                throw Refusal.bad("申请审核中");
            }
        }
        State.Application a = new State.Application();
        a.id = c.state.nextId();
        a.userId = me.id;
        a.guildId = g.id;
        a.type = action;
        a.createTime = c.state.now();
        g.applications.add(a);
        return null;
    }

    static Object listApplications(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        manager(c, g);
        List<Object> all = new ArrayList<>();
        for (int i = g.applications.size() - 1; i >= 0; i--) {
            State.Application a = g.applications.get(i);
            State.User u = c.state.users.get(a.userId);
            all.add(J.o("id", a.id, "userId", u.id, "nickname", u.nickname, "avatar", u.avatar, "userNumber", u.number,
                    "type", a.type, "status", a.status, "createTime", a.createTime));
        }
        return J.o("list", J.page(all, c.num("page", 1), pageSize(c)), "total", all.size());
    }

    /** status 1 agrees (join adds, leave removes the member), 2 refuses. */
    static Object handleApplication(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        manager(c, g);
        int id = c.num("id");
        int status = c.num("status");
        if (status != 1 && status != 2) {
            throw Refusal.bad("状态错误");
        }
        for (State.Application a : g.applications) {
            if (a.id != id) {
                continue;
            }
            if (a.status != 0) {
                throw Refusal.bad("该申请已处理");
            }
            State.User u = c.state.users.get(a.userId);
            if (status == 1 && a.type == 0) {
                if (u.guildId != 0) {
                    throw Refusal.bad("该用户已加入其他公会");
                }
                Seed.member(c.state, g, u, 9);
            } else if (status == 1 && a.type == 1) {
                g.members.remove(u.id);
                u.guildId = 0;
            }
            a.status = status;
            notice(c.state, g, (a.type == 0 ? "入会申请" : "退会申请") + (status == 1 ? "已通过: " : "被拒绝: ") + u.nickname);
            return J.o("list", new ArrayList<>(), "total", 0);
        }
        throw Refusal.notFound("申请不存在");
    }

    static void notice(State s, State.Guild g, String content) {
        State.Notice n = new State.Notice();
        n.id = s.nextId();
        n.title = "公会通知";
        n.content = content;
        n.createTime = s.now();
        g.notices.add(n);
    }

    static Object members(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        List<Object> all = new ArrayList<>();
        for (State.Member m : g.members.values()) {
            State.User u = c.state.users.get(m.userId);
            State.Room r = c.state.liveRoomOf(u);
            all.add(J.o("userId", u.id, "guildId", g.id, "nickname", u.nickname, "avatar", u.avatar, "userNumber", u.number,
                    "role", m.role, "createTime", (int) m.joinTime, "permitPrivateChat", m.permitChat,
                    "hidePrivateChat", m.permitChat == 0, "roomId", r == null ? 0 : r.id));
        }
        return J.o("list", J.page(all, c.num("page", 1), pageSize(c)), "total", all.size());
    }

    private static State.Member otherMember(Call c, State.Guild g) {
        State.Member m = g.members.get(c.num("other_user_id"));
        if (m == null) {
            throw Refusal.notFound("该用户不是公会成员");
        }
        return m;
    }

    static Object deleteMember(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        State.Member me = manager(c, g);
        State.Member m = otherMember(c, g);
        if (m.role <= me.role) {
            throw new Refusal(403, "不能移除该成员");
        }
        g.members.remove(m.userId);
        c.state.users.get(m.userId).guildId = 0;
        notice(c.state, g, "成员被移出: " + c.state.users.get(m.userId).nickname);
        return null;
    }

    static Object permitChat(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        manager(c, g);
        State.Member m = otherMember(c, g);
        int status = c.num("status");
        if (status != 0 && status != 1) {
            throw Refusal.bad("状态错误");
        }
        m.permitChat = status;
        return null;
    }

    static Object forceQuitFee(Call c) {
        State.User me = c.me();
        State.Guild g = c.state.guild(c.num("guild_id", me.guildId));
        return J.o("fee", g.quitFee, "diamond", me.diamond, "enough", me.diamond >= g.quitFee);
    }

    /** Leaves at once for the guild's fee in diamonds. */
    static Object forceQuit(Call c) {
        State.User me = c.me();
        State.Guild g = c.state.guild(c.num("guild_id"));
        if (!g.members.containsKey(me.id)) {
            throw Refusal.bad("你不是该公会成员");
        }
        if (g.ownerId == me.id) {
            throw Refusal.bad("会长不能退出公会");
        }
        c.state.pay(me, g.quitFee);
        g.members.remove(me.id);
        me.guildId = 0;
        notice(c.state, g, "成员强制退出: " + me.nickname);
        return null;
    }

    static Object notices(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        if (!g.members.containsKey(c.me().id)) {
            throw new Refusal(403, "你不是该公会成员");
        }
        List<Object> all = new ArrayList<>();
        for (int i = g.notices.size() - 1; i >= 0; i--) {
            State.Notice n = g.notices.get(i);
            all.add(J.o("id", n.id, "title", n.title, "content", n.content, "createTime", n.createTime));
        }
        return J.o("list", J.page(all, c.num("page", 1), pageSize(c)), "total", all.size());
    }

    /**
     * The [start, end) seconds of a statistics type, on the machine's clock and zone: 1 today, 2 yesterday,
     * 3 this week, 4 last week, 5 this month (the guild data tabs 今日, 昨日, 本周, 上周, 本月).
     */
    static long[] period(int type, long now) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate month = today.withDayOfMonth(1);
        switch (type) {
            case 2: return days(zone, today.minusDays(1), today);
            case 3: return days(zone, monday, monday.plusWeeks(1));
            case 4: return days(zone, monday.minusWeeks(1), monday);
            case 5: return days(zone, month, month.plusMonths(1));
            default: return days(zone, today, today.plusDays(1));
        }
    }

    private static long[] days(ZoneId zone, LocalDate from, LocalDate to) {
        return new long[] {from.atStartOfDay(zone).toEpochSecond(), to.atStartOfDay(zone).toEpochSecond()};
    }

    /**
     * Gift value received in the period of {type} (or [start_time, end_time) where given; -1 is none): by
     * each member, by the guild (公会总流水) and in the members' rooms of each type (厅流水); room counts.
     */
    static Object statistics(Call c) {
        State.Guild g = c.state.guild(c.num("guild_id"));
        manager(c, g);
        long[] period = period(c.num("type", 1), c.state.now());
        long start = c.num("start_time", -1) >= 0 ? c.num("start_time") : period[0];
        long end = c.num("end_time", -1) >= 0 ? c.num("end_time") : period[1];
        List<Object> list = new ArrayList<>();
        int anchors = 0;
        int live = 0;
        long total = 0;
        Map<String, Long> roomsByType = new java.util.LinkedHashMap<>();
        for (State.Member m : g.members.values()) {
            State.User u = c.state.users.get(m.userId);
            State.Room room = c.state.liveRoomOf(u);
            long value = 0;
            long roomValue = 0;
            for (State.GiftRecord r : c.state.giftRecords) {
                if (r.time >= start && r.time < end) {
                    value += r.receiverId == u.id ? r.value : 0;
                    roomValue += room != null && r.roomId == room.id ? r.value : 0;
                }
            }
            total += value;
            if (room != null) {
                anchors++;
                live += room.online.isEmpty() ? 0 : 1;
                String type = c.state.roomCategories.getOrDefault(room.categoryId, "");
                roomsByType.merge(type, roomValue, Long::sum);
            }
            list.add(J.o("userId", u.id, "nickname", u.nickname, "avatar", u.avatar, "userNumber", u.number,
                    "giftValue", value, "roomId", room == null ? 0 : room.id));
        }
        List<Object> rooms = new ArrayList<>();
        for (Map.Entry<String, Long> e : roomsByType.entrySet()) {
            rooms.add(J.o("typeName", e.getKey(), "total", e.getValue()));
        }
        return J.o("list", list, "guild", J.o("total", total, "anchorCount", anchors, "liveCount", live),
                "rooms", rooms);
    }

    static Object validRoomCategory(Call c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : c.state.roomCategories.entrySet()) {
            list.add(J.o("id", e.getKey(), "name", e.getValue(), "type", c.num("type", 2)));
        }
        return J.o("list", list);
    }

    /** A guild manager sets the category of a member's room. */
    static Object roomCategoryApply(Call c) {
        State.User me = c.me();
        State.Room r = c.room();
        State.Guild g = c.state.guildOf(me);
        if (g == null || !g.members.containsKey(r.ownerId)) {
            throw new Refusal(403, "该房间不属于你的公会");
        }
        manager(c, g);
        int category = c.num("category_id");
        if (!c.state.roomCategories.containsKey(category)) {
            throw Refusal.bad("房间分类不存在");
        }
        r.categoryId = category;
        g.roomCategories.put(r.id, category);
        return null;
    }
}
