/*
 * Builds JSON bodies keyed by activity_id and posts them through CapsuleApi, for the machine's own
 * data and draws, or through RoomApi, for the activity's rules, points and ranking flag. Both
 * interfaces come from one Retrofit taken from the app's Hilt graph, and every call runs through
 * executeRequest. Every data-class property below has a default, which also gives each class a
 * no-argument constructor. userGoodsNum defaults to null rather than 0, so an absent count stays
 * distinct from zero.
 */
package room.dialog

import android.content.Context
import app.network.NetworkEntryPoint
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.ActivityIndex
import com.star.cosmo.room.bean.GameConfigBean
import com.star.cosmo.room.bean.GamePoint
import dagger.hilt.android.EntryPointAccessors
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import room.api.RoomApi
import room.api.getActivityIndex
import room.api.getActivityScore
import room.api.getUserHideActivityRank
import room.api.hideActivityRank

/**
 * The capsule-toy machine's requests (CapsuleToysDialog): the prizes with the user's bag counts,
 * the lucky-coin balance, the machine, its prize record and the draws, over the app's Retrofit.
 * Each answers null when the request failed.
 */
class BoxRepository(context: Context) {

    /**
     * Only the application context reaches the entry point. The constructor's context is a
     * parameter, not a property, so the repository keeps no reference to it.
     */
    private val retrofit = EntryPointAccessors
        .fromApplication(context.applicationContext, NetworkEntryPoint::class.java).getRetrofit()

    private val api: CapsuleApi = retrofit.create(CapsuleApi::class.java)

    /**
     * Unlike ApiClient.roomApi, this is non-null, so these calls need no ?. guard.
     */
    private val roomApi: RoomApi = retrofit.create(RoomApi::class.java)

    /**
     * Creates a new JSONObject per call, so draw's extra fields never remain on the body of a
     * later request.
     */
    private fun body(act: Int) = JSONObject().put("activity_id", act)

    /** The machine's prizes, each with isBag and the number the user holds (userGoodsNum). */
    suspend fun capsuleList(act: Int): BaseResponse<List<CapsuleGoods>>? =
        executeRequest { api.capsuleList(ApiClient.toRequestBody(body(act))) }

    /** The user's lucky coins (gold). */
    suspend fun capsuleState(act: Int): BaseResponse<CapsuleState>? =
        executeRequest { api.capsuleState(ApiClient.toRequestBody(body(act))) }

    /** The prizes drawn at the machine, latest last. */
    suspend fun rewardRecord(act: Int): BaseResponse<List<CapsulePrize>>? =
        executeRequest { api.rewardRecord(ApiClient.toRequestBody(body(act))) }

    /** The machine itself. */
    suspend fun boxInfo(act: Int): BaseResponse<CapsuleInfo>? =
        executeRequest { api.boxInfo(ApiClient.toRequestBody(body(act))) }

    /** Draws [num] capsules in the room [roomId], paid in lucky coins. */
    suspend fun draw(act: Int, num: Int, roomId: Int, giftId: Int, drawCount: Int, free: Int): BaseResponse<CapsuleDraw>? {
        // Example: draw(act = 4, num = 10, roomId = 8, giftId = 2, drawCount = 10, free = 0) posts
        // activity_id 4, num 10, room_id 8, gift_id 2, draw_count 10 and is_free 0, the same field
        // set as ApiClient's wish openBox.
        val params = body(act).put("num", num).put("room_id", roomId).put("gift_id", giftId)
            .put("draw_count", drawCount).put("is_free", free)
        return executeRequest { api.draw(ApiClient.toRequestBody(params)) }
    }

    /** The activity: its rules (points of a draw) and its linked activity. */
    suspend fun activityIndex(act: Int): BaseResponse<ActivityIndex>? =
        executeRequest { roomApi.getActivityIndex(ApiClient.toRequestBody(body(act))) }

    /** The user's points in the activity. */
    suspend fun score(act: Int): BaseResponse<GamePoint>? =
        executeRequest { roomApi.getActivityScore(ApiClient.toRequestBody(body(act))) }

    /** Hides the user in the activity's ranking, or shows them again. */
    suspend fun hideActivityRank(act: Int, hide: Boolean): BaseResponse<GameConfigBean>? =
        executeRequest { roomApi.hideActivityRank(ApiClient.toRequestBody(body(act).put("is_hide", if (hide) 1 else 0))) }

    /** Whether the user is hidden in the activity's ranking. */
    suspend fun isHideActivityRank(act: Int): BaseResponse<GameConfigBean>? =
        executeRequest { roomApi.getUserHideActivityRank(ApiClient.toRequestBody(body(act))) }
}

/** The capsule machine's endpoints. */
interface CapsuleApi {
    /**
     * These are relative paths, resolved against the shared Retrofit's base URL. Every endpoint
     * takes the same activity_id body, and draw adds its own fields to it.
     */
    @POST("v1/activity/capsule/list")
    suspend fun capsuleList(@Body body: RequestBody): BaseResponse<List<CapsuleGoods>>

    @POST("v1/activity/capsule/state")
    suspend fun capsuleState(@Body body: RequestBody): BaseResponse<CapsuleState>

    @POST("v1/activity/capsule/record")
    suspend fun rewardRecord(@Body body: RequestBody): BaseResponse<List<CapsulePrize>>

    @POST("v1/activity/capsule/info")
    suspend fun boxInfo(@Body body: RequestBody): BaseResponse<CapsuleInfo>

    /**
     * Returns the drawn prizes and the remaining gold in one response, so the balance can be
     * updated from the draw itself.
     */
    @POST("v1/activity/capsule/draw")
    suspend fun draw(@Body body: RequestBody): BaseResponse<CapsuleDraw>
}

/** A prize of the machine and how many of it are in the user's bag. */
data class CapsuleGoods(
    val goods_id: Int = 0,
    val goods_name: String = "",
    val goods_image: String = "",
    val isBag: Boolean = false,
    val userGoodsNum: Int? = null
)

/** The user's lucky coins. */
data class CapsuleState(val gold: Long = 0)

/** One drawn prize. */
data class CapsulePrize(val nickname: String = "", val gift_name: String = "", val gift_img: String = "", val num: Int = 0)

/** The machine. */
data class CapsuleInfo(val id: Int = 0, val name: String = "", val desc: String = "", val draws: Int = 0)

/** A draw's prizes and the coins left. */
data class CapsuleDraw(val gift_list: List<CapsulePrize> = emptyList(), val gold: Long = 0)
