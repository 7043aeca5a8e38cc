/*
 * Keeps one process-wide cache of goods by id, filled from a single page request. Lookups read the
 * cache first and load in the background only when the id is missing. A mutex serialises loads,
 * and the loaded flag makes later unforced loads return at once, so many seats asking together
 * cause one request.
 */
package app.gift

import app.base.BaseApplication
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.DecorationBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import room.api.getGoodsIndex
import room.dialog.ApiClient
import java.util.concurrent.ConcurrentHashMap

/** The seats' decoration lookups under the name the live and paipai seat grids use. */
typealias GiftService = GiftManager

/**
 * The goods of the shop (avatar frames, seat waves, ...) as the seats show them: a seat's
 * "UserMall" entry maps a decoration type to the goods id its user wears, and a lookup answers
 * the goods (its animation_path) of one type, or null when the user wears none. The goods list
 * (v1/goods/index) is loaded at the first lookup and again by [refresh]; answers come on a
 * background thread.
 */
class GiftManager private constructor() {

    /**
     * A concurrent map, since lookups read it on callers' threads while loads rewrite it on IO
     * threads.
     */
    private val goods = ConcurrentHashMap<Int, DecorationBean.DecorationBeanItem>()
    /**
     * SupervisorJob keeps one failed load from cancelling the scope's other and later loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val loading = Mutex()

    @Volatile
    private var loaded = false

    /** The avatar frame the seat's user wears. */
    fun queryDecoration(mallMap: Map<Int, Long>?, callback: (DecorationBean.DecorationBeanItem?) -> Unit) =
        query(mallMap, TYPE_AVATAR_FRAME, callback)

    /** The seat wave (the animation round a talking user) the seat's user wears. */
    fun queryDecorationExtra(mallMap: Map<Int, Long>?, callback: (DecorationBean.DecorationBeanItem?) -> Unit) =
        query(mallMap, TYPE_SEAT_WAVE, callback)

    /** The avatar frame (as queryDecoration). */
    fun loadGifts(mallMap: Map<Int, Long>?, callback: (DecorationBean.DecorationBeanItem?) -> Unit) =
        queryDecoration(mallMap, callback)

    /** The seat wave (as queryDecorationExtra). */
    fun loadMall(mallMap: Map<Int, Long>?, callback: (DecorationBean.DecorationBeanItem?) -> Unit) =
        queryDecorationExtra(mallMap, callback)

    /** Loads the goods list again (after new goods were won or bought), then calls [onDone]. */
    fun refresh(onDone: () -> Unit) {
        scope.launch {
            load(true)
            onDone()
        }
    }

    private fun query(mallMap: Map<Int, Long>?, type: Int, callback: (DecorationBean.DecorationBeanItem?) -> Unit) {
        // The long goods id is narrowed to Int to match the cache keys. An absent map, an absent
        // type or id 0 all mean nothing is worn and are answered null on the calling thread.
        val goodsId = mallMap?.get(type)?.toInt()
        if (goodsId == null || goodsId == 0) {
            callback(null)
            return
        }
        val known = goods[goodsId]
        if (known != null) {
            callback(known)
            return
        }
        scope.launch {
            // Not forced: once any load has succeeded this returns at once. An id missing from
            // that list, say 57, is then answered null without a new request until refresh runs.
            load(false)
            callback(goods[goodsId])
        }
    }

    private suspend fun load(again: Boolean) {
        loading.withLock {
            if (loaded && !again) {
                return
            }
            // Without an application context the load is skipped and the cache stays as it was.
            val context = BaseApplication.appContext ?: return
            // Only page 1 with up to 1000 goods is ever requested, so goods beyond that page are
            // never cached.
            val body = ApiClient.toRequestBody(JSONObject().put("page", 1).put("page_size", PAGE_SIZE))
            val response = executeRequest { ApiClient(context).roomApi?.getGoodsIndex(body) }
            val list = response?.data
            if (response?.code == 200 && list != null) {
                // Cleared only on success, so a failed refresh keeps the previous goods.
                goods.clear()
                list.forEach { goods[it.id] = it }
                loaded = true
            } else {
                LogUtils.e("GiftManager", "goods list: " + response?.msg)
            }
        }
    }

    companion object {
        /** The decoration types of a seat's "UserMall" entry. */
        const val TYPE_AVATAR_FRAME = 1
        const val TYPE_SEAT_WAVE = 4

        private const val PAGE_SIZE = 1000

        /**
         * Created eagerly with the companion; getInstance and get both return this same object.
         */
        @JvmField
        val instance = GiftManager()

        fun getInstance(): GiftManager = instance

        @JvmStatic
        fun get(): GiftManager = instance
    }
}
