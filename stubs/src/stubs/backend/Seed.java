// Stand-in for the REST backend's database contents: a few users, rooms, guilds, goods and gifts made by
// code so that the app has something to show.
package stubs.backend;

/** Fills a fresh State. */
final class Seed {
    private Seed() {
    }

    static void seed(State s) {
        s.thirdPartyConfig.put("im", J.o("dev", J.o("appid", 1400000001), "online", J.o("appid", 1400000002)));
        s.thirdPartyConfig.put("cos", J.o("bucket", "local-bucket", "region", "local"));
        // the app's own version (1.0, code 1): no update
        s.releases.add(J.o("versionName", "1.0", "downloadUrl", "", "content", "", "versionCode", 1, "title", "",
                "isForce", 0, "platform", 1, "createdAt", "2026-12-01 00:00:00"));

        String[] categories = {"热门", "交友", "电台", "游戏", "派对"};
        for (int i = 0; i < categories.length; i++) {
            s.roomCategories.put(i + 1, categories[i]);
        }
        for (int i = 1; i <= 3; i++) {
            s.roomBackgrounds.add(J.o("id", i, "name", "背景" + i, "path", "https://cdn.example/bg/" + i + ".png",
                    "bg_type", 1, "select", false));
            s.musics.add(J.o("id", i, "name", "歌曲" + i, "singer", "歌手" + i,
                    "url", "https://cdn.example/music/" + i + ".mp3", "duration", 180 + i));
        }

        String[][] gifts = {{"玫瑰", "1"}, {"爱心", "10"}, {"跑车", "520"}, {"城堡", "1314"}, {"盲盒", "20"}};
        for (int i = 0; i < gifts.length; i++) {
            State.Gift g = new State.Gift();
            g.id = i + 1;
            g.name = gifts[i][0];
            g.price = Long.parseLong(gifts[i][1]);
            g.img = "https://cdn.example/gift/" + g.id + ".png";
            g.type = 1;
            g.svga = "https://cdn.example/gift/" + g.id + ".svga";
            g.box = g.id == 5 ? 1 : 0;
            s.gifts.put(g.id, g);
        }
        String[][] goods = {{"星光头像框", "1", "100", "7"}, {"炫酷座驾", "2", "300", "7"}, {"粉色气泡", "3", "50", "30"},
                {"音浪", "4", "80", "30"}, {"星空背景", "5", "200", "30"}};
        for (int i = 0; i < goods.length; i++) {
            State.Goods g = new State.Goods();
            g.id = i + 1;
            g.name = goods[i][0];
            g.type = Integer.parseInt(goods[i][1]);
            g.price = Long.parseLong(goods[i][2]);
            g.days = Integer.parseInt(goods[i][3]);
            g.image = "https://cdn.example/goods/" + g.id + ".png";
            g.icon = "https://cdn.example/goods/" + g.id + "_icon.png";
            g.animationPath = "https://cdn.example/goods/" + g.id + ".svga";
            s.goods.put(g.id, g);
        }
        for (int i = 1; i <= 2; i++) {
            State.Box b = new State.Box();
            b.id = i;
            b.name = i == 1 ? "普通宝箱" : "高级宝箱";
            b.category = 1;
            b.price = i == 1 ? 20 : 100;
            b.background = "https://cdn.example/box/" + i + ".png";
            b.prizes.add(1);
            b.prizes.add(2);
            b.prizes.add(i == 1 ? 2 : 3);
            s.boxes.put(b.id, b);
        }
        String[] itemNames = {"碎片", "星石", "星核"};
        for (int i = 0; i < itemNames.length; i++) {
            State.Item it = new State.Item();
            it.id = i + 1;
            it.name = itemNames[i];
            it.img = "https://cdn.example/item/" + it.id + ".png";
            it.price = (long) Math.pow(10, i + 1);
            it.mergeInto = i + 1 < itemNames.length ? i + 2 : 0;
            it.mergeCount = 5;
            it.breakInto = i + 1;
            s.items.put(it.id, it);
        }

        State.Activity act = new State.Activity();
        act.id = 1;
        act.name = "扭蛋机";
        act.desc = "幸运币抽扭蛋";
        act.pointIncome = 10;
        act.pointPrice = 100;
        act.goods.add(1);
        act.goods.add(3);
        act.rules.add(new int[] {1, 50, 2});
        act.rules.add(new int[] {2, 500, 3});
        s.activities.put(act.id, act);

        // the treasure hunt (觅宝): a box of the normal board (rule 5) costs 3 points, of the advanced one (rule 6) 30
        State.Activity hunt = new State.Activity();
        hunt.id = 2;
        hunt.name = "觅宝";
        hunt.desc = "积分开宝箱";
        hunt.pointIncome = 10;
        hunt.pointPrice = 100;
        hunt.goods.add(1);
        hunt.rules.add(new int[] {5, 3, 1});
        hunt.rules.add(new int[] {6, 30, 3});
        s.activities.put(hunt.id, hunt);

        // the wish box: boxes opened with the lucky coins (the keys) give these gifts; the three wish
        // gifts (rules 21-23), once each sent in a room, let the user make a wish
        State.Activity wish = new State.Activity();
        wish.id = 3;
        wish.name = "许愿宝盒";
        wish.desc = "钥匙开宝盒，点亮三个许愿礼物许愿";
        wish.pointIncome = 10;
        wish.pointPrice = 100;
        wish.goods.add(1);
        wish.goods.add(2);
        wish.rules.add(new int[] {21, 10, 1});
        wish.rules.add(new int[] {22, 10, 2});
        wish.rules.add(new int[] {23, 10, 3});
        s.activities.put(wish.id, wish);

        State.User anna = user(s, "13800000001", "安娜", 2, 5000);
        State.User bo = user(s, "13800000002", "博文", 1, 800);
        State.User chen = user(s, "13800000003", "晨曦", 2, 50);
        anna.follows.add(bo.id);
        bo.follows.add(anna.id);
        chen.follows.add(anna.id);
        anna.guests.add(new long[] {chen.id, s.now()});
        anna.giftBag.put(1, 10);
        anna.itemBag.put(1, 12);
        anna.canTransferDiamonds = true;

        State.Room r1 = room(s, anna, "安娜的派对", 5);
        State.Room r2 = room(s, bo, "博文电台", 3);
        r1.online.add(chen.id);
        r1.seats.get(1).userId = chen.id;
        r2.online.add(anna.id);

        State.Guild g = new State.Guild();
        g.id = s.nextId();
        g.name = "星辰公会";
        g.ownerId = anna.id;
        g.icon = "https://cdn.example/guild/" + g.id + ".png";
        g.hostCount = 10;
        g.notice = "欢迎加入星辰公会";
        g.createTime = s.now();
        s.guilds.put(g.id, g);
        member(s, g, anna, 1);
        member(s, g, chen, 9);

        for (int i = 1; i <= 2; i++) {
            s.banners.add(J.o("id", i, "title", "活动" + i, "image", "https://cdn.example/banner/" + i + ".png",
                    "img", "https://cdn.example/banner/" + i + ".png", "url", "https://h5.example/act/" + i,
                    "link_type", 1));
            State.Notice n = new State.Notice();
            n.id = i;
            n.title = "官方公告" + i;
            n.content = "公告内容" + i;
            n.createTime = s.now();
            s.officialNotices.add(n);
        }
        s.channelCodes.add("CH2024");
    }

    private static State.User user(State s, String phone, String nickname, int sex, long diamond) {
        State.User u = s.newUser(phone, nickname);
        u.sex = sex;
        u.diamond = diamond;
        u.privateSign = nickname + "的签名";
        return u;
    }

    static State.Room room(State s, State.User owner, String name, int category) {
        State.Room r = new State.Room();
        r.id = s.nextId();
        r.number = 800000 + r.id;
        r.ownerId = owner.id;
        r.name = name;
        r.categoryId = category;
        r.cover = "https://cdn.example/room/" + r.id + ".png";
        r.createTime = s.now();
        r.modifyTime = r.createTime;
        for (int i = 0; i < 9; i++) {
            State.Seat seat = new State.Seat();
            seat.index = i;
            r.seats.add(seat);
        }
        r.seats.get(0).userId = owner.id;
        r.online.add(owner.id);
        s.rooms.put(r.id, r);
        return r;
    }

    static void member(State s, State.Guild g, State.User u, int role) {
        State.Member m = new State.Member();
        m.userId = u.id;
        m.role = role;
        m.joinTime = s.now();
        g.members.put(u.id, m);
        u.guildId = g.id;
    }
}
