// Stand-in for the data kept by the app's REST backend: users, sessions, balances, goods, rooms, gifts,
// guilds and relations, held in memory for the life of one Backend.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Everything the backend stand-in remembers. Routes read and change it under the Backend's lock. */
public final class State {
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    public final Map<Integer, Box> boxes = new LinkedHashMap<>();
    public final Map<Integer, Item> items = new LinkedHashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, String> roomCategories = new LinkedHashMap<>();
    public final List<Map<String, Object>> roomBackgrounds = new ArrayList<>();
    public final List<Map<String, Object>> musics = new ArrayList<>();
    public final Map<Integer, Guild> guilds = new LinkedHashMap<>();
    public final Map<Integer, Activity> activities = new LinkedHashMap<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Notice> officialNotices = new ArrayList<>();
    public final List<Map<String, Object>> worldMessages = new ArrayList<>();
    /** Box prizes won, oldest first: {nickname, gift_name, gift_img, num}. */
    public final List<Map<String, Object>> prizeLog = new ArrayList<>();
    public final Set<String> channelCodes = new LinkedHashSet<>();
    public final Map<String, Object> thirdPartyConfig = new LinkedHashMap<>();
    /** The app's releases (Version's fields); the version check answers the newest. */
    public final List<Map<String, Object>> releases = new ArrayList<>();
    public final Random random = new Random(7);
    private int nextId = 1000;

    public int nextId() {
        return ++nextId;
    }

    /** Seconds since the epoch, the machine's clock; records made in one second keep the order they were made in. */
    public long now() {
        return System.currentTimeMillis() / 1000;
    }

    public User user(int id) {
        User u = users.get(id);
        if (u == null) {
            throw Refusal.notFound("用户不存在");
        }
        return u;
    }

    public User userOfPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userOfToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    public Room room(int id) {
        Room r = rooms.get(id);
        if (r == null || r.destroyed) {
            throw Refusal.notFound("房间不存在");
        }
        return r;
    }

    public Guild guild(int id) {
        Guild g = guilds.get(id);
        if (g == null || g.dissolved) {
            throw Refusal.notFound("公会不存在");
        }
        return g;
    }

    public Guild guildOf(User u) {
        return u.guildId == 0 ? null : guilds.get(u.guildId);
    }

    /** Takes diamonds from a user, refusing when the balance is short. */
    public void pay(User u, long diamonds) {
        if (diamonds < 0) {
            throw Refusal.bad("数量错误");
        }
        if (u.diamond < diamonds) {
            throw new Refusal(1001, "钻石不足");
        }
        u.diamond -= diamonds;
    }

    public Room liveRoomOf(User u) {
        for (Room r : rooms.values()) {
            if (!r.destroyed && r.ownerId == u.id) {
                return r;
            }
        }
        return null;
    }

    public User newUser(String phone, String nickname) {
        User u = new User();
        u.id = nextId();
        u.number = 100000 + u.id;
        u.phone = phone;
        u.nickname = nickname;
        u.avatar = "https://cdn.example/avatar/" + u.id + ".png";
        u.registerTime = now();
        users.put(u.id, u);
        return u;
    }

    public static final class User {
        public int id;
        public int number;
        public String phone;
        public String nickname;
        public String avatar;
        public int sex = 1;
        public int year = 2000;
        public String birthday = "2000-01-01";
        public String job = "";
        public String hometown = "";
        public String privateSign = "";
        public List<String> album = new ArrayList<>();
        public long diamond;
        public long freezeDiamond;
        public long coin;
        public int activityPoint;
        public boolean hideActivityRank;
        public String payPassword;
        public boolean certified;
        public String realName = "";
        public String idNumber = "";
        public String faceOrder;
        public String faceNonce;
        public int liveLevel = 1;
        public int userLevel = 1;
        public int guildId;
        public boolean canTransferDiamonds;
        public String channelCode;
        /** Free loudspeaker messages left: small (room) and big (all rooms). */
        public int smallBroadcast = 3;
        public int bigBroadcast = 1;
        public long registerTime;
        /** Noble tier (0 none, 1 骑士 to 7 国王), when it ends (seconds) and the growth value gathered. */
        public int nobleLevel;
        public long nobleEndTime;
        public int nobleGrowth;
        public final Map<Integer, Integer> profileFlags = new LinkedHashMap<>();
        public final Set<Integer> follows = new LinkedHashSet<>();
        public final Set<Integer> blocked = new LinkedHashSet<>();
        /** Who visited this user's page, newest last: visitor id and time. */
        public final List<long[]> guests = new ArrayList<>();
        /** Goods bought: goods id to the owned copy. */
        public final Map<Integer, Owned> backpack = new LinkedHashMap<>();
        /** Gifts in the bag: gift id to count. */
        public final Map<Integer, Integer> giftBag = new LinkedHashMap<>();
        /** Box items: item id to count. */
        public final Map<Integer, Integer> itemBag = new LinkedHashMap<>();
    }

    public static final class Owned {
        public int goodsId;
        public long endTime;
        public boolean active;
    }

    public static final class Goods {
        public int id;
        public String name;
        /** 1 avatar frame, 2 car, 3 chat bubble, 4 seat wave, 5 room background. */
        public int type;
        public long price;
        public int days;
        public String image;
        public String icon;
        public String animationPath;
    }

    public static final class Gift {
        public int id;
        public String name;
        public String img;
        public long price;
        public int type;
        /** The full-screen effect the room plays for it. */
        public String svga;
        /** The blind box (its id) this gift is, 0 for none. */
        public int box;
    }

    public static final class Box {
        public int id;
        public String name;
        public int category;
        public long price;
        public String background;
        /** Gift ids the box can give. */
        public List<Integer> prizes = new ArrayList<>();
    }

    public static final class Item {
        public int id;
        public String name;
        public String img;
        public long price;
        /** The item that mergeCount of this one make, 0 when it can't be merged. */
        public int mergeInto;
        public int mergeCount;
        /** The gift that breaking one of this gives. */
        public int breakInto;
    }

    public static final class Room {
        public int id;
        public int number;
        public int ownerId;
        public String name;
        public String notice = "";
        public String welcome = "欢迎来到房间";
        public String cover = "";
        public String bg = "";
        public String password = "";
        public int categoryId;
        public int serviceType = 1;
        public int modelType = 1;
        public int publicChatStatus = 1;
        public int seatScoreStatus;
        /** 0 anyone takes a free seat, 1 non-managers queue for a seat. */
        public int seatingType;
        public int isNotice;
        public long createTime;
        public long modifyTime;
        public long chatClearedAt;
        public long countdownEnd;
        public boolean destroyed;
        public final List<Seat> seats = new ArrayList<>();
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final Set<Integer> online = new LinkedHashSet<>();
        public final Set<Integer> visitors = new LinkedHashSet<>();
        public final Map<Integer, Long> kicked = new LinkedHashMap<>();
        /** Users waiting to take a seat: user id to seat number. */
        public final Map<Integer, Integer> applySeat = new LinkedHashMap<>();
        public final List<Map<String, Object>> wishes = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Map<String, Object>> opLog = new ArrayList<>();
        public final List<Map<String, Object>> pkLog = new ArrayList<>();
        /** CP relations set on seats: {user_id, to_user_id, relation_type}. */
        public final List<Map<String, Object>> cpRelations = new ArrayList<>();

        public Seat seat(int index) {
            for (Seat s : seats) {
                if (s.index == index) {
                    return s;
                }
            }
            throw Refusal.bad("麦位不存在");
        }

        public Seat seatOf(int userId) {
            for (Seat s : seats) {
                if (s.userId == userId) {
                    return s;
                }
            }
            return null;
        }

        public boolean manages(int userId) {
            return userId == ownerId || admins.contains(userId);
        }
    }

    public static final class Seat {
        public int index;
        public int userId;
        public boolean locked;
        public boolean mute;
        public long score;
        /** When the seat's countdown ends (seconds), 0 for none. */
        public long countdownEnd;
    }

    public static final class Order {
        public int id;
        public int roomId;
        public int userId;
        public String content;
        public String price;
        /** 1 open, 2 finished. */
        public int status = 1;
        public long createTime;
    }

    public static final class GiftRecord {
        public int roomId;
        public int senderId;
        public int receiverId;
        public int giftId;
        public int num;
        public long value;
        public long time;
    }

    public static final class Activity {
        public int id;
        public String name;
        public String desc;
        /** Points bought per copy of the point goods, and the diamonds a copy costs. */
        public int pointIncome;
        public long pointPrice;
        /** Goods the activity sells (GameActBean.goods_list). */
        public final List<Integer> goods = new ArrayList<>();
        /** Redemption rules: id, points needed, gift id. */
        public final List<int[]> rules = new ArrayList<>();
        /** Points each user holds in this activity. */
        public final Map<Integer, Integer> points = new LinkedHashMap<>();
        public int draws;
        public final List<Map<String, Object>> prizes = new ArrayList<>();
        /** Per user: how many gift records there were at their last wish (wish gifts count from there). */
        public final Map<Integer, Integer> wishFrom = new LinkedHashMap<>();
    }

    public Activity activity(int id) {
        Activity a = activities.get(id);
        if (a == null) {
            throw Refusal.notFound("活动不存在");
        }
        return a;
    }

    public static final class Guild {
        public int id;
        public String name;
        public int ownerId;
        public String icon = "";
        public String contact = "";
        public int hostCount;
        public String notice = "";
        public long createTime;
        public boolean dissolved;
        public long quitFee = 500;
        public final Map<Integer, Member> members = new LinkedHashMap<>();
        public final List<Application> applications = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public final Map<Integer, Integer> roomCategories = new LinkedHashMap<>();
    }

    public static final class Member {
        public int userId;
        /** 1 owner, 2 admin, 9 member. */
        public int role = 9;
        public long joinTime;
        public int permitChat = 1;
    }

    public static final class Application {
        public int id;
        public int userId;
        public int guildId;
        /** 0 join, 1 leave. */
        public int type;
        /** 0 waiting, 1 agreed, 2 refused. */
        public int status;
        public long createTime;
    }

    public static final class Notice {
        public int id;
        public String title;
        public String content;
        public long createTime;
    }
}
