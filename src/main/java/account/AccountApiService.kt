package account

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LoginUserInfoBean
import model.VerifyResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account endpoints: sign-in (password or SMS code), SMS codes, the identity check, changing the
 * bound mobile, setting the login password and account deletion. Every body is JSON.
 */
interface AccountApiService {

    /** Body: account (the phone), password. */
    @POST("v1/account/login")
    suspend fun login(@Body body: RequestBody): BaseResponse<LoginUserInfoBean>

    /** Body: phone. Sends a code to any phone (sign-in, new mobile). */
    @POST("v1/login/sendSmsCode")
    suspend fun sendSmsCode(@Body body: RequestBody): BaseResponse<String>

    /** Body: phone, code. */
    @POST("v1/login/smsLogin")
    suspend fun smsLogin(@Body body: RequestBody): BaseResponse<LoginUserInfoBean>

    /** Sends a code to the signed-in user's own phone. */
    @POST("v1/user/send_code_to_user")
    suspend fun sendCodeToUser(@Body body: RequestBody): BaseResponse<String>

    /** Body: code. Checks the code sent to the signed-in user's phone. */
    @POST("v1/account/checkCode")
    suspend fun checkCode(@Body body: RequestBody): BaseResponse<String>

    /** Body: phone, code. Binds the new phone the code was sent to. */
    @POST("v1/account/changeMobile")
    suspend fun changeMobile(@Body body: RequestBody): BaseResponse<VerifyResult>

    /** Deletes the signed-in account. */
    @POST("v1/account/logoff")
    suspend fun logoff(@Body body: RequestBody): BaseResponse<VerifyResult>

    /** Body: password. */
    @POST("v1/account/setLoginPassword")
    suspend fun setLoginPassword(@Body body: RequestBody): BaseResponse<String>
}
