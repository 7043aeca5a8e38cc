// Stand-in for the REST backend's square: the endpoints of square.api.SquareApi (moments, likes,
// comments, comment likes, follows and the blacklist), with the moments and comments kept here and the
// follows and blacklist in the users of State.
package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** SquareApi endpoints (v1/square/...). */
public final class SquareRoutes {
    private SquareRoutes() {
    }

    /** One moment: its author, text, picture or video addresses (comma separated) and likes. */
    public static final class Moment {
        public int id;
        public int userId;
        public String content = "";
        public String image = "";
        public int type;
        public long createTime;
        public boolean deleted;
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** One comment of a moment, or a reply to another comment. */
    public static final class Comment {
        public int id;
        public int momentsId;
        public int userId;
        public String content = "";
        public int replyUserId;
        public int replyCommentId;
        public long createTime;
        public boolean deleted;
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** The square's data of one State. */
    public static final class Square {
        public final Map<Integer, Moment> moments = new LinkedHashMap<>();
        public final Map<Integer, Comment> comments = new LinkedHashMap<>();
        final List<Map<String, Object>> banners = new ArrayList<>();
        int nextMoment = 1;
        int nextComment = 1;
    }

    private static final Map<State, Square> SQUARES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The square of a state (seeded on first use: a moment of each of the first users, two banners). */
    public static Square of(State s) {
        return SQUARES.computeIfAbsent(s, SquareRoutes::seed);
    }

    private static Square seed(State s) {
        Square q = new Square();
        int n = 0;
        for (State.User u : s.users.values()) {
            if (n == 3) {
                break;
            }
            Moment m = new Moment();
            m.id = q.nextMoment++;
            m.userId = u.id;
            m.content = "今天的心情不错，来广场打个招呼～ #" + (n + 1);
            m.image = n == 0 ? "https://cdn.example/moment/1.png,https://cdn.example/moment/2.png" : "";
            m.createTime = s.now() - 600L * (3 - n);
            q.moments.put(m.id, m);
            n++;
        }
        q.banners.add(J.o("id", 1, "image", "https://cdn.example/square/banner1.png", "title", "广场活动", "navi", "https://h5.example/activity"));
        q.banners.add(J.o("id", 2, "image", "https://cdn.example/square/banner2.png", "title", "发布动态", "navi", "/module_square/publishPosterActivity"));
        return q;
    }

    /** Posts a moment as a user, as the publish endpoint does (for setting up a feed); its id. */
    public static int post(State s, int userId, String content, String image) {
        synchronized (s) {
            Square q = of(s);
            Moment m = new Moment();
            m.id = q.nextMoment++;
            m.userId = userId;
            m.content = content;
            m.image = image;
            m.createTime = s.now();
            q.moments.put(m.id, m);
            return m.id;
        }
    }

    /** Comments on a moment as a user, as the comment endpoint does (for setting up a screen); its id. */
    public static int comment(State s, int momentsId, int userId, String content) {
        synchronized (s) {
            Square q = of(s);
            Comment k = new Comment();
            k.id = q.nextComment++;
            k.momentsId = momentsId;
            k.userId = userId;
            k.content = content;
            k.createTime = s.now();
            q.comments.put(k.id, k);
            return k.id;
        }
    }

    static void register(Backend b) {
        b.route("v1/square/getMomentList", c -> momentList(c, false));
        b.route("v1/square/getAttentionMomentList", c -> momentList(c, true));
        b.route("v1/square/getBannerList", c -> of(c.state).banners);
        b.route("v1/square/thumbsup", SquareRoutes::thumbsup);
        b.route("v1/square/addAttention", SquareRoutes::addAttention);
        b.route("v1/square/addBackList", SquareRoutes::addBackList);
        b.route("v1/square/removeBlackList", SquareRoutes::removeBlackList);
        b.route("v1/square/postMoment", SquareRoutes::postMoment);
        b.route("v1/square/deleteMoment", SquareRoutes::deleteMoment);
        b.route("v1/square/getCommentList", SquareRoutes::commentList);
        b.route("v1/square/publishComment", SquareRoutes::publishComment);
        b.route("v1/square/addCommentLike", SquareRoutes::addCommentLike);
        b.route("v1/square/deleteComment", SquareRoutes::deleteComment);
    }

    static Map<String, Object> momentView(State s, Square q, Moment m, State.User viewer) {
        State.User author = s.users.get(m.userId);
        int comments = 0;
        for (Comment c : q.comments.values()) {
            if (c.momentsId == m.id && !c.deleted) {
                comments++;
            }
        }
        return J.o("momentsId", m.id, "userId", m.userId, "content", m.content, "image", m.image,
                "createTime", m.createTime, "thumbsupNum", m.likes.size(), "commentNum", comments,
                "alreadyThumbsupFlag", m.likes.contains(viewer.id) ? 1 : 2,
                "alreadyAttentionFlag", viewer.follows.contains(m.userId) ? 1 : 2,
                "isMine", m.userId == viewer.id,
                "simpleUserInfo", J.o("userId", m.userId, "nickname", author == null ? "" : author.nickname,
                        "avatar", author == null ? "" : author.avatar, "sex", author == null ? 1 : author.sex));
    }

    /** Newest first, less the deleted and those by users the caller blacklisted; followed: only followed users. */
    static Object momentList(Call c, boolean followed) {
        State.User me = c.me();
        Square q = of(c.state);
        List<Moment> all = new ArrayList<>();
        for (Moment m : q.moments.values()) {
            if (!m.deleted && !me.blocked.contains(m.userId) && (!followed || me.follows.contains(m.userId))) {
                all.add(m);
            }
        }
        Collections.reverse(all);
        int page = c.num("page", 1);
        int size = c.num("size", 20);
        List<Object> list = new ArrayList<>();
        for (Moment m : J.page(all, page, size)) {
            list.add(momentView(c.state, q, m, me));
        }
        return J.o("momentsDetailsList", list, "total", all.size());
    }

    private static Moment moment(Square q, int id) {
        Moment m = q.moments.get(id);
        if (m == null || m.deleted) {
            throw Refusal.notFound("动态不存在");
        }
        return m;
    }

    /** Flag 1 likes, 2 unlikes. */
    static Object thumbsup(Call c) {
        State.User me = c.me();
        Moment m = moment(of(c.state), c.num("momentsId"));
        if (c.num("alreadyThumbsupFlag") == 1) {
            if (m.likes.add(me.id)) {
                MessageRoutes.interact(c.state, me, m.userId, 1, "赞了你的动态");
            }
        } else {
            m.likes.remove(me.id);
        }
        return null;
    }

    /** Flag 1 follows, 2 unfollows. */
    static Object addAttention(Call c) {
        State.User me = c.me();
        State.User u = c.user("userId");
        if (u.id == me.id) {
            throw Refusal.bad("不能关注自己");
        }
        if (c.num("alreadyAttentionFlag") == 1) {
            if (me.blocked.contains(u.id)) {
                throw Refusal.bad("对方在你的黑名单中");
            }
            if (me.follows.add(u.id)) {
                MessageRoutes.interact(c.state, me, u.id, 2, "关注了你");
            }
        } else {
            me.follows.remove(u.id);
        }
        return null;
    }

    /** Blacklists a user (and stops following them). */
    static Object addBackList(Call c) {
        State.User me = c.me();
        State.User u = c.user("attention_id");
        if (u.id == me.id) {
            throw Refusal.bad("不能拉黑自己");
        }
        me.blocked.add(u.id);
        me.follows.remove(u.id);
        return null;
    }

    static Object removeBlackList(Call c) {
        State.User me = c.me();
        if (!me.blocked.remove(c.num("attention_id"))) {
            throw Refusal.bad("该用户不在黑名单中");
        }
        return null;
    }

    /** A moment needs text or a picture / video. */
    static Object postMoment(Call c) {
        State.User me = c.me();
        String content = c.str("content", "").trim();
        String image = c.str("image", "").trim();
        if (content.isEmpty() && image.isEmpty()) {
            throw Refusal.bad("动态内容不能为空");
        }
        Square q = of(c.state);
        Moment m = new Moment();
        m.id = q.nextMoment++;
        m.userId = me.id;
        m.content = content;
        m.image = image;
        m.type = c.num("type", 0);
        m.createTime = c.state.now();
        q.moments.put(m.id, m);
        return null;
    }

    /** Only one's own moment. */
    static Object deleteMoment(Call c) {
        State.User me = c.me();
        Moment m = moment(of(c.state), c.num("moments_id"));
        if (m.userId != me.id) {
            throw Refusal.bad("只能删除自己的动态");
        }
        m.deleted = true;
        return null;
    }

    static Object commentList(Call c) {
        State.User me = c.me();
        Square q = of(c.state);
        Moment m = moment(q, c.num("moments_id"));
        List<Object> list = new ArrayList<>();
        for (Comment k : q.comments.values()) {
            if (k.momentsId != m.id || k.deleted || me.blocked.contains(k.userId)) {
                continue;
            }
            State.User author = c.state.users.get(k.userId);
            State.User replied = c.state.users.get(k.replyUserId);
            list.add(J.o("commentId", k.id, "momentsId", k.momentsId, "userId", k.userId,
                    "nickname", author == null ? "" : author.nickname, "avatar", author == null ? "" : author.avatar,
                    "content", k.content, "replyUserId", k.replyUserId,
                    "replyNickname", replied == null ? "" : replied.nickname, "replyCommentId", k.replyCommentId,
                    "createTime", k.createTime, "likeNum", k.likes.size(),
                    "alreadyLikeFlag", k.likes.contains(me.id) ? 1 : 2, "isMine", k.userId == me.id));
        }
        return J.o("commentList", list, "total", list.size());
    }

    static Object publishComment(Call c) {
        State.User me = c.me();
        Square q = of(c.state);
        Moment m = moment(q, c.num("moments_id"));
        String content = c.str("content", "").trim();
        if (content.isEmpty()) {
            throw Refusal.bad("评论内容不能为空");
        }
        State.User author = c.state.users.get(m.userId);
        if (author != null && author.blocked.contains(me.id)) {
            throw Refusal.bad("对方已将你拉黑，无法评论");
        }
        Comment k = new Comment();
        k.id = q.nextComment++;
        k.momentsId = m.id;
        k.userId = me.id;
        k.content = content;
        k.replyCommentId = c.num("replyCommentId", 0);
        k.replyUserId = c.num("replyUserId", 0);
        if (k.replyCommentId != 0) {
            Comment replied = q.comments.get(k.replyCommentId);
            if (replied == null || replied.deleted || replied.momentsId != m.id) {
                throw Refusal.notFound("评论不存在");
            }
        }
        k.createTime = c.state.now();
        q.comments.put(k.id, k);
        MessageRoutes.interact(c.state, me, k.replyUserId != 0 ? k.replyUserId : m.userId, 3, "评论了你：" + content);
        return null;
    }

    private static Comment comment(Square q, int id) {
        Comment k = q.comments.get(id);
        if (k == null || k.deleted) {
            throw Refusal.notFound("评论不存在");
        }
        return k;
    }

    /** Flag 1 likes, 2 unlikes. */
    static Object addCommentLike(Call c) {
        State.User me = c.me();
        Comment k = comment(of(c.state), c.num("comment_id"));
        if (c.num("flag", 1) == 1) {
            if (k.likes.add(me.id)) {
                MessageRoutes.interact(c.state, me, k.userId, 1, "赞了你的评论");
            }
        } else {
            k.likes.remove(me.id);
        }
        return null;
    }

    /** One's own comment, or any comment on one's own moment. */
    static Object deleteComment(Call c) {
        State.User me = c.me();
        Square q = of(c.state);
        Moment m = moment(q, c.num("moments_id"));
        Comment k = comment(q, c.num("comment_id"));
        if (k.momentsId != m.id) {
            throw Refusal.notFound("评论不存在");
        }
        if (k.userId != me.id && m.userId != me.id) {
            throw Refusal.bad("只能删除自己的评论");
        }
        k.deleted = true;
        return null;
    }
}
