/*
 * Keeps the sign-in result as JSON in MMKV and mirrors it in two static fields, so repeated reads
 * skip the store and the JSON parse. Reads go through getLoginUserInfo, which fills the cache from
 * MMKV on a miss; saveLoginUserInfo writes both the store and the cache; clear empties both and
 * the first-charge offer; logout also posts LogoutEvent. The single instance is built lazily and
 * is reached as instance or state.
 */
package userdata

import app.common.json.JsonUtils
import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.common.bean.LoginUserInfoBean
import com.star.cosmo.common.bean.UserInfoBean
import com.star.cosmo.common.event.LogoutEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in user: what sign-in returned ([LoginUserInfoBean]: token, IM signature, profile),
 * kept as JSON under "user_info" in the default MMKV store and cached in memory.
 */
class UserSession private constructor() {

    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * A stored session whose token is null or empty counts as signed out.
     */
    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    /** The token the requests carry, null when nobody is signed in. */
    fun getToken(): String? = getLoginUserInfo()?.token

    fun getLoginUserInfo(): LoginUserInfoBean? {
        // A cached value wins even if the store was written to directly through mmkv; refresh
        // forces the next call to re-read it.
        cachedLoginInfo?.let { return it }
        val json = mmkv.decodeString(KEY_USER_INFO) ?: return null
        // A null parse result returns null without caching, so each later call reads and parses
        // the store again.
        val info = JsonUtils.fromJson(json, LoginUserInfoBean::class.java) ?: return null
        cachedLoginInfo = info
        cachedUserInfo = info.userInfo
        return info
    }

    fun getUserInfo(): LoginUserInfoBean? = getLoginUserInfo()

    /** Stores what sign-in (or a profile edit) returned. */
    fun saveLoginUserInfo(info: LoginUserInfoBean) {
        mmkv.encode(KEY_USER_INFO, JsonUtils.toJson(info))
        cachedLoginInfo = info
        cachedUserInfo = info.userInfo
    }

    /** Drops the in-memory copy, so the next read comes from the store. */
    fun refresh() {
        cachedLoginInfo = null
        cachedUserInfo = null
    }

    /** Forgets the user: the stored session and the in-memory copy. */
    fun clear() {
        mmkv.removeValueForKey(KEY_USER_INFO)
        // The key is removed before the cache is dropped, so the next read finds neither and
        // returns null.
        refresh()
        firstCharge = null
    }

    /** Forgets the user and posts LogoutEvent (app.imlogin signs out of IM and TRTC on it). */
    fun logout() {
        clear()
        EventBus.getDefault().post(LogoutEvent())
    }

    companion object {
        private const val KEY_USER_INFO = "user_info"

        /**
         * Static, so they are shared by all callers whatever instance they hold; volatile so a
         * write on one thread is seen on others.
         */
        @JvmField
        @Volatile
        var cachedLoginInfo: LoginUserInfoBean? = null

        @JvmField
        @Volatile
        var cachedUserInfo: UserInfoBean? = null

        /** The first-charge offer of the signed-in user, once loaded. */
        @JvmField
        var firstCharge: FirstCharge? = null

        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * still produce one instance.
         */
        val instance: UserSession by lazy { UserSession() }

        val state: UserSession
            get() = instance
    }
}
