/*
 * Declares the common layer's endpoints as suspend Retrofit calls. Each returns a BaseResponse
 * whose data field has its own type per endpoint, and callers check code before reading it.
 * GlobalRepository offers toRequestBody for building the JSON bodies.
 */
package repository

import com.star.cosmo.common.bean.Announcements
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.bean.COSCredential
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.bean.Stickers
import com.star.cosmo.common.bean.UserCenterData
import com.star.cosmo.common.ktx.Version
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The requests of the common layer. Like the other API services, each is a POST of a JSON body;
 * from Java each method takes a trailing Continuation.
 */
interface CommonApiService {

    @POST("v1/common/announcements")
    suspend fun announcements(@Body body: RequestBody): BaseResponse<Announcements>

    /**
     * Empty data means only code and msg carry the answer.
     */
    @POST("v1/user/bindChannelCode")
    suspend fun bindChannelCode(@Body body: RequestBody): BaseResponse<Empty>

    /**
     * Nullable data, so a successful answer may carry no text.
     */
    @POST("v1/wallet/compensateDiamonds")
    suspend fun compensateDiamonds(@Body body: RequestBody): BaseResponse<String?>

    /**
     * The only call here without a body; Retrofit then sends the POST with an empty body.
     */
    @POST("v1/common/getCosCredential")
    suspend fun getCosCredential(): BaseResponse<COSCredential>

    /**
     * Nullable data, so a successful answer may still hold no version.
     */
    @POST("v1/common/version")
    suspend fun version(@Body body: RequestBody): BaseResponse<Version?>

    @POST("v1/common/reportList")
    suspend fun reportList(@Body body: RequestBody): BaseResponse<List<String>>

    /**
     * Declared nullable, so an empty block list may arrive as null instead of an empty list.
     */
    @POST("v1/relation/blacklist")
    suspend fun blackList(@Body body: RequestBody): BaseResponse<List<BlackUser>?>

    @POST("v1/relation/removeBlacklist")
    suspend fun removeBlackList(@Body body: RequestBody): BaseResponse<Empty>

    @POST("v1/user/userCenter")
    suspend fun userCenter(@Body body: RequestBody): BaseResponse<UserCenterData>

    /**
     * A mutable list, so the caller may sort or filter it in place.
     */
    @POST("v1/goods/backpack")
    suspend fun backpack(@Body body: RequestBody): BaseResponse<MutableList<GoodsItem>>

    @POST("v1/common/sticker")
    suspend fun sticker(@Body body: RequestBody): BaseResponse<Stickers>

    /**
     * Typed Any, so the caller gets data untyped and must check or cast it.
     */
    @POST("v1/common/levelConfig")
    suspend fun levelConfig(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Typed Any like levelConfig; the caller must cast data.
     */
    @POST("v1/user/userData")
    suspend fun userData(@Body body: RequestBody): BaseResponse<Any>
}
