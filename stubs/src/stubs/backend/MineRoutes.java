// Stand-in for the Mine screens' endpoints of the app's REST backend, in the shapes the Mine code reads:
// the profile's album as one comma-separated string and its birthday as "MMdd" with the year apart, and
// the privacy switches under the app's profile flags (10, 12, 13); the settings screen's version check.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Routes of the Mine screens (profile, privacy switches); registered after UserRoutes, so these win. */
final class MineRoutes {
    /** The privacy switches of PrivacySettingActivity: enter room unseen, hide online state, hide gift wall. */
    static final int[] PRIVACY_FLAGS = {10, 12, 13};

    private MineRoutes() {
    }

    static void register(Backend b) {
        b.route("v1/user/userInfo", c -> userInfo(c.state, c.me()));
        b.route("v1/user/updatePersonalInfo", MineRoutes::updatePersonalInfo);
        b.route("v1/user/get_user_profile", MineRoutes::getUserProfile);
        b.route("v1/user/set_user_profile", MineRoutes::setUserProfile);
        b.route("v1/common/version", MineRoutes::version);
    }

    /** The newest of the releases (highest versionCode); none gives code 400 without data. */
    static Object version(Call c) {
        Map<String, Object> newest = null;
        for (Map<String, Object> r : c.state.releases) {
            if (newest == null || ((Number) r.get("versionCode")).intValue() > ((Number) newest.get("versionCode")).intValue()) {
                newest = r;
            }
        }
        if (newest == null) {
            throw Refusal.bad("暂无版本");
        }
        return newest;
    }

    static Map<String, Object> userInfo(State state, State.User u) {
        Map<String, Object> m = UserRoutes.userInfo(state, u);
        m.put("album", String.join(",", u.album));
        m.put("birthday", monthDay(u.birthday));
        m.put("year", u.year);
        return m;
    }

    /** "2000-03-05" or "0305" as "0305". */
    static String monthDay(String birthday) {
        if (birthday == null) {
            return "";
        }
        if (birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return birthday.substring(5, 7) + birthday.substring(8, 10);
        }
        return birthday;
    }

    /** UpdateUserInfoParam: each field it carries replaces the stored one. */
    static Object updatePersonalInfo(Call c) {
        State.User me = c.me();
        if (c.has("sex")) {
            int sex = c.num("sex");
            if (sex < 0 || sex > 2) {
                throw Refusal.bad("性别错误");
            }
            me.sex = sex;
        }
        if (c.has("birthday")) {
            String monthDay = c.str("birthday");
            if (!monthDay.matches("(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])")) {
                throw Refusal.bad("生日格式错误");
            }
            int year = c.num("year", me.year);
            me.year = year;
            me.birthday = year + "-" + monthDay.substring(0, 2) + "-" + monthDay.substring(2);
        }
        if (c.has("year") && !c.has("birthday")) {
            me.year = c.num("year");
        }
        if (c.has("job")) {
            me.job = c.str("job", "");
        }
        if (c.has("hometown")) {
            me.hometown = c.str("hometown", "");
        }
        if (c.has("private_sign")) {
            me.privateSign = c.str("private_sign", "");
        }
        if (c.has("album")) {
            List<String> album = new ArrayList<>();
            for (String url : c.str("album", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    album.add(url.trim());
                }
            }
            if (album.size() > 6) {
                throw Refusal.bad("最多上传6张图片");
            }
            me.album.clear();
            me.album.addAll(album);
        }
        return null;
    }

    static Object getUserProfile(Call c) {
        State.User me = c.me();
        List<Object> list = new ArrayList<>();
        for (int flag : PRIVACY_FLAGS) {
            list.add(J.o("profile_flag", flag, "setting_flag", me.profileFlags.getOrDefault(flag, 0)));
        }
        return list;
    }

    static Object setUserProfile(Call c) {
        State.User me = c.me();
        int flag = c.num("profile_flag");
        int value = c.num("setting_flag");
        boolean known = false;
        for (int f : PRIVACY_FLAGS) {
            known |= f == flag;
        }
        if (!known || (value != 0 && value != 1)) {
            throw Refusal.bad("设置项错误");
        }
        me.profileFlags.put(flag, value);
        return "设置成功";
    }
}
