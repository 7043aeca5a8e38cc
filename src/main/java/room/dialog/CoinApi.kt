package room.dialog

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The room dialogs' endpoints that room.api.RoomApi does not declare. */
interface CoinApi {
    /** Buys lucky coins of an activity: goods_id, num; the answer's data is the new coin balance. */
    @POST("v1/activity/buyGoods")
    suspend fun buyGoods(@Body body: RequestBody): CoinPurchase
}

/** Answer of [CoinApi.buyGoods]: code 200 and the new lucky-coin balance in [data]. */
class CoinPurchase(val code: Int = 0, val msg: String = "", val data: String = "")
