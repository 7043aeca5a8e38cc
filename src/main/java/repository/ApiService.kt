/*
 * Retrofit interface whose suspend calls POST a JSON body and return the parsed BaseResponse.
 * Callers check code before reading data, and a non-2xx HTTP status throws instead of returning.
 */
package repository

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBalance
import com.star.cosmo.mine.bean.GiftListBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls of the backpack's dialogs made through ApiServiceHolder: the balance of the box dialog
 * (the signed-in user's diamonds, the frozen part apart) and the gift bag the gift detail reads.
 */
interface ApiService {
    @POST("v1/wallet/queryBalance")
    suspend fun balances(@Body body: RequestBody): BaseResponse<UserBalance>

    @POST("v1/gift/bag")
    suspend fun giftBag(@Body body: RequestBody): BaseResponse<GiftListBean>
}
