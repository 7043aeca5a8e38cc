package api

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.main.bean.ChannelPop
import com.star.cosmo.main.bean.CoupleList
import com.star.cosmo.main.bean.GiftWall
import com.star.cosmo.mine.bean.Empty
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the main screen and user endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory (moduleinit.LateApiHolder).
 * Like the other services, each call is a POST of a JSON body.
 */
interface ApiService {

    //用户主页: another user's profile header, with whether the caller follows them
    @POST("v1/user/otherUserInfo")
    suspend fun otherUserInfo(@Body body: RequestBody): BaseResponse<com.star.cosmo.room.bean.OtherUserInfo>

    //关注
    @POST("v1/relation/follow")
    suspend fun attention(@Body body: RequestBody): BaseResponse<Empty>

    //取消关注
    @POST("v1/relation/unfollow")
    suspend fun cancelAttention(@Body body: RequestBody): BaseResponse<Empty>

    //获取情侣列表
    @POST("v1/relation/coupleList")
    suspend fun coupleList(@Body body: RequestBody): BaseResponse<CoupleList>

    //检查CP关系
    @POST("v1/relation/checkCouple")
    suspend fun checkCouple(@Body body: RequestBody): BaseResponse<CoupleList.Couple>

    //获取礼物墙
    @POST("v1/gift/giftWall")
    suspend fun giftWall(@Body body: RequestBody): BaseResponse<GiftWall>

    //是否弹出绑定频道弹窗
    @POST("v1/user/channelPopState")
    suspend fun channelPopState(@Body body: RequestBody): BaseResponse<ChannelPop>

    //关闭频道弹窗
    @POST("v1/user/closeChannelPop")
    suspend fun closeChannelPop(@Body body: RequestBody): BaseResponse<Empty>

    //首充礼包
    @POST("v1/wallet/firstRechargeList")
    suspend fun firstRechargeList(@Body body: RequestBody): BaseResponse<FirstCharge>
}
