package wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.Balance
import com.star.cosmo.wallet.bean.BillsData
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.bean.NeedCertification
import com.star.cosmo.wallet.bean.WeChatPayData
import com.star.cosmo.wallet.bean.WePay
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the wallet endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
interface WalletApiService {
    /** The diamond balance of the signed-in user. */
    @POST("v1/wallet/queryBalance")
    suspend fun queryBalance(): BaseResponse<Balance>

    /** The charge options of a payment method: {type} 1 WeChat Pay, 2 Alipay. */
    @POST("v1/wallet/chargeList")
    suspend fun chargeList(@Body body: RequestBody): BaseResponse<ChargeList>

    /** Whether a real-name check must come before a recharge. */
    @POST("v1/wallet/needCertification")
    suspend fun needCertification(@Body body: RequestBody): BaseResponse<NeedCertification>

    /** Creates an Alipay recharge order {id | first_recharge_id}; data is the order string for PayTask. */
    @POST("v1/wallet/createAlipayOrder")
    suspend fun createAlipayOrder(@Body body: RequestBody): BaseResponse<String>

    /** Creates a WeChat Pay recharge order {id | first_recharge_id}. */
    @POST("v1/wallet/createOrder")
    suspend fun createOrder(@Body body: RequestBody): BaseResponse<WeChatPayData>

    /** The same order with {client_type}: data is the WeChat H5 pay page. */
    @POST("v1/wallet/createOrder")
    suspend fun createH5Order(@Body body: RequestBody): BaseResponse<WePay>

    /** Whether the latest order of a charge option or first-recharge pack is paid. */
    @POST("v1/wallet/checkRecharge")
    suspend fun checkRecharge(@Body body: RequestBody): BaseResponse<Any>

    /** Withdraws {amount} yuan of the signed-in user's earnings (coins); data is the answer's text. */
    @POST("v1/wallet/withdraw")
    suspend fun withdraw(@Body body: RequestBody): BaseResponse<String>

    /** A page of the bills {page, pagesize}. */
    @POST("v1/wallet/queryBill")
    suspend fun queryBill(@Body body: RequestBody): BaseResponse<BillsData>
}
