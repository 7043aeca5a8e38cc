package repository

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBalance
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The balance call of the box dialog (ApiServiceHolder): the signed-in user's diamonds, the frozen part apart. */
interface ApiService {
    @POST("v1/wallet/queryBalance")
    suspend fun balances(@Body body: RequestBody): BaseResponse<UserBalance>
}
