/*
 * Turns each room-dialog action into a POST with a JSON body and returns the server's BaseResponse
 * or null. Every body is a JSONObject that toRequestBody serialises as UTF-8 JSON. Most calls run
 * through executeRequest, but kickRequest, followRequest and unfollowRequest call the API
 * directly, so whatever those calls throw reaches their caller. Three Retrofit interfaces share
 * one Retrofit instance: RoomApi for room and activity calls, CoinApi for buying goods and WishApi
 * for the wish box.
 */
package room.dialog

import android.content.Context
import app.network.NetworkEntryPoint
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.GameActBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.UserBalance
import dagger.hilt.android.EntryPointAccessors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import android.util.Log
import room.api.RoomApi
import room.api.balances
import room.api.clearSeatScore
import room.api.updateRoomSetting
import room.api.getActivity
import room.api.removeUser
import room.api.follow
import room.api.unfollow
import room.api.otherUserInfo
import room.api.redeem
import room.api.getRedemptionList
import room.api.getUserHideActivityRank
import room.api.hideActivityRank
import com.star.cosmo.room.bean.GameConfigBean
import com.star.cosmo.room.bean.GamePointConfig
import com.star.cosmo.room.bean.Redemption
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.room.bean.OtherUserInfo
import com.star.cosmo.room.bean.ActivityIndex
import com.star.cosmo.room.bean.GamePoint
import com.star.cosmo.room.bean.Prize
import com.star.cosmo.room.bean.TempData
import room.api.getActivityIndex
import room.api.getActivityScore
import room.api.getUserHideActivityRank
import room.api.hideActivityRank
import room.api.pointBuy
import room.api.getWishCoinPrize
import room.api.getWishCoinTempData

/**
 * The room dialogs' requests: the room API made from the app's shared Retrofit (reached through
 * the application's entry point, as the dialogs are not injected) and the JSON bodies they send.
 */
class ApiClient(context: Context) {

    /**
     * Only the application context reaches the entry point. The constructor's context is a plain
     * parameter, not a property, so ApiClient keeps no reference to it after construction.
     */
    private val retrofit = EntryPointAccessors
        .fromApplication(context.applicationContext, NetworkEntryPoint::class.java).getRetrofit()

    /**
     * Because this is typed nullable, each call below uses ?. and answers null without making a
     * request whenever it is null.
     */
    val roomApi: RoomApi? = retrofit.create(RoomApi::class.java)

    /**
     * Only buyGoods uses this, and it catches failures itself instead of going through
     * executeRequest.
     */
    private val coinApi: CoinApi = retrofit.create(CoinApi::class.java)

    /** Kicks a user out of the room: room_id, to_user_id, minute, remark. */
    suspend fun kickRequest(params: JSONObject): BaseResponse<RoomInfoBean>? =
        roomApi?.removeUser(toRequestBody(params))

    /** The activity [act] (activity_id) with the lucky-coin goods it sells; null when it failed. */
    suspend fun getGameActivity(act: Int): BaseResponse<GameActBean>? =
        executeRequest { roomApi?.getActivity(toRequestBody(JSONObject().put("activity_id", act))) }

    /** The user's wallet: diamonds and lucky coins (cloud_coin); null when it failed. */
    suspend fun getUserCoin(): BaseResponse<UserBalance>? =
        executeRequest { roomApi?.balances(toRequestBody(JSONObject())) }

    /** Buys [num] lucky coins of the goods [goodsId] for diamonds; null when the request failed. */
    suspend fun buyGoods(goodsId: Int, num: Int): CoinPurchase? = try {
        coinApi.buyGoods(toRequestBody(JSONObject().put("goods_id", goodsId).put("num", num)))
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown before the general branch so that cancelling the caller's
        // coroutine still stops it; otherwise the Exception branch would turn it into null.
        throw e
    } catch (e: Exception) {
        // Any other exception is logged with its stack trace and becomes null for the caller.
        Log.e("ApiClient", "buyGoods failed", e)
        null
    }

    /** Changes the room's settings: only the given ones are sent (bg_path, password). */
    suspend fun updateRoomConfig(room_id: Int, bg_path: String? = null, password: String? = null): BaseResponse<String>? {
        // Example: updateRoomConfig(7, bg_path = "a.png") sends {"room_id":7,"bg_path":"a.png"}.
        // The password is left out entirely because it is null, rather than sent as null.
        val params = JSONObject().put("room_id", room_id)
        bg_path?.let { params.put("bg_path", it) }
        password?.let { params.put("password", it) }
        return executeRequest { roomApi?.updateRoomSetting(toRequestBody(params)) }
    }

    /** Clears the score of the seat [position] held by [userId]. */
    suspend fun clearSeatCount(room_id: Int, position: Int, userId: Int): BaseResponse<String>? {
        // The body names the seat and its holder together: room_id, seat_number (taken from
        // position) and user_id.
        val params = JSONObject().put("room_id", room_id).put("seat_number", position).put("user_id", userId)
        return executeRequest { roomApi?.clearSeatScore(toRequestBody(params)) }
    }

    /** Follows a user: attention_id. */
    suspend fun followRequest(params: JSONObject): BaseResponse<Empty>? =
        roomApi?.follow(toRequestBody(params))

    /** Stops following a user: attention_id. */
    suspend fun unfollowRequest(params: JSONObject): BaseResponse<Empty>? =
        roomApi?.unfollow(toRequestBody(params))

    /** Another user's card: name, number, avatar and whether the user follows them. */
    suspend fun otherUserInfo(userId: Int): BaseResponse<OtherUserInfo>? =
        executeRequest { roomApi?.otherUserInfo(toRequestBody(JSONObject().put("user_id", userId))) }

    /** Opens [count] boxes of the treasure hunt's board [ruleId] in the room [roomId]; null when it failed. */
    suspend fun openBox(ruleId: Int, count: Int, roomId: Int): BaseResponse<Redemption>? = executeRequest {
        // This three-argument openBox redeems through RoomApi. The six-argument overload below
        // opens wish boxes through WishApi, and Kotlin picks between them by argument list.
        roomApi?.redeem(toRequestBody(JSONObject().put("rule_id", ruleId).put("num", count).put("room_id", roomId)))
    }

    /** The redemption list of the activity [activityId]: the points a box of each board costs. */
    suspend fun redemptionInfo(activityId: Int): BaseResponse<GamePointConfig>? = executeRequest {
        roomApi?.getRedemptionList(toRequestBody(JSONObject().put("activity_id", activityId)))
    }

    /** Whether the user is hidden in the ranking of the activity [activityId]. */
    suspend fun bonusState(activityId: Int): BaseResponse<GameConfigBean>? = executeRequest {
        // Uses the same endpoint as getWishRecord, sending only activity_id.
        roomApi?.getUserHideActivityRank(toRequestBody(JSONObject().put("activity_id", activityId)))
    }

    /** Switches whether the user is hidden in the ranking of the activity [activityId]. */
    suspend fun gameState(activityId: Int): BaseResponse<GameConfigBean>? = executeRequest {
        // Uses the same endpoint as hideWishRank, but the body carries only activity_id and no
        // is_hide field.
        roomApi?.hideActivityRank(toRequestBody(JSONObject().put("activity_id", activityId)))
    }

    /**
     * Although declared here, it is still built at construction: property initialisers run top to
     * bottom, all after retrofit, which comes first.
     */
    private val wishApi: WishApi = retrofit.create(WishApi::class.java)

    /**
     * Creates a new JSONObject per call, so fields put for one request never carry over to the
     * next.
     */
    private fun activity(act: Int) = JSONObject().put("activity_id", act)

    /** The wish activity [act]: its rules (the wish gifts), its point goods and its linked activity. */
    suspend fun getWishInfo(act: Int): BaseResponse<ActivityIndex>? =
        executeRequest { roomApi?.getActivityIndex(toRequestBody(activity(act))) }

    /** The user's points in the wish activity. */
    suspend fun getWishState(act: Int): BaseResponse<GamePoint>? =
        executeRequest { roomApi?.getActivityScore(toRequestBody(activity(act))) }

    /** Whether the user is hidden in the activity's billboard. */
    suspend fun getWishRecord(act: Int): BaseResponse<GameConfigBean>? =
        executeRequest { roomApi?.getUserHideActivityRank(toRequestBody(activity(act))) }

    /** The user's keys (lucky coins), points, boxes opened and wish gifts lit. */
    suspend fun getWishHistory(act: Int): BaseResponse<TempData>? =
        executeRequest { roomApi?.getWishCoinTempData(toRequestBody(activity(act))) }

    /** Hides the user in the activity's billboard, or shows them again. */
    suspend fun hideWishRank(act: Int, hide: Boolean): BaseResponse<GameConfigBean>? =
        executeRequest { roomApi?.hideActivityRank(toRequestBody(activity(act).put("is_hide", if (hide) 1 else 0))) }

    /** Opens [num] wish boxes in the room [roomId], one key each. */
    suspend fun openBox(act: Int, num: Int, roomId: Int, giftId: Int, drawCount: Int, free: Int): BaseResponse<List<Prize.Item>>? {
        // Example: openBox(act = 3, num = 10, roomId = 8, giftId = 2, drawCount = 10, free = 0)
        // sends activity_id 3, num 10, room_id 8, gift_id 2, draw_count 10 and is_free 0. The free
        // flag is passed as an int, not a Boolean.
        val params = activity(act).put("num", num).put("room_id", roomId).put("gift_id", giftId)
            .put("draw_count", drawCount).put("is_free", free)
        // wishApi is non-null, so this call needs no ?. guard.
        return executeRequest { wishApi.openBox(toRequestBody(params)) }
    }

    /** Makes a wish once the three wish gifts are lit: its prize. */
    suspend fun makeWish(act: Int): BaseResponse<Prize.Item>? =
        executeRequest { wishApi.makeWish(toRequestBody(activity(act))) }

    /** The latest prizes (the wish records). */
    suspend fun getWishPrizes(act: Int): BaseResponse<Prize>? =
        executeRequest { roomApi?.getWishCoinPrize(toRequestBody(activity(act))) }

    /** Buys [num] copies of the activity's point goods for diamonds. */
    suspend fun buyPoints(act: Int, num: Int): BaseResponse<Empty>? =
        executeRequest { roomApi?.pointBuy(toRequestBody(activity(act).put("num", num))) }

    companion object {
        /**
         * A single UTF-8 JSON media type, built once and used for every body.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * JvmStatic lets Java code call ApiClient.toRequestBody directly. Kotlin callers such as
         * BoxRepository and BonusStateRequest reach it through the companion.
         */
        @JvmStatic
        fun toRequestBody(json: JSONObject): RequestBody = json.toString().toRequestBody(JSON)
    }
}

/** The wish box's own endpoints: opening boxes with keys and making a wish. */
interface WishApi {
    /**
     * These are relative paths, resolved against the shared Retrofit's base URL, and both
     * endpoints take the JSON bodies built above.
     */
    @retrofit2.http.POST("v1/activity/box/open")
    suspend fun openBox(@retrofit2.http.Body body: RequestBody): BaseResponse<List<Prize.Item>>

    @retrofit2.http.POST("v1/activity/wish/make")
    suspend fun makeWish(@retrofit2.http.Body body: RequestBody): BaseResponse<Prize.Item>
}
