/*
 * Declares the Retrofit endpoints for the user's own account and social data. These cover profile,
 * nickname and avatar edits, password and verification codes, face-id certification, and fans,
 * friends, follows and visit logs. They also cover the shop, backpack, gift bag, box raffle and
 * item merge and break calls. Each method is the compiled form of a Kotlin suspend function: it
 * takes the caller's Continuation last and returns Object, so it can either hand back a
 * BaseResponse or signal suspension. Callers build most bodies as raw RequestBody values;
 * updatePersonalInfo alone takes a typed parameter object.
 */
package app.mine.api;

import kotlin.coroutines.Continuation;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.bean.GoodsItem;
import com.star.cosmo.mine.bean.AttentionData;
import com.star.cosmo.mine.bean.Avatar;
import com.star.cosmo.mine.bean.BoxItemBean;
import com.star.cosmo.mine.bean.ComposesBean;
import com.star.cosmo.mine.bean.ConfigsByCategoryBean;
import com.star.cosmo.mine.bean.ContactData;
import com.star.cosmo.mine.bean.DecomposesBean;
import com.star.cosmo.mine.bean.DecorationItem;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.bean.FansData;
import com.star.cosmo.mine.bean.GiftListBean;
import com.star.cosmo.mine.bean.IsSetPassword;
import com.star.cosmo.mine.bean.IsWhiteList;
import com.star.cosmo.mine.bean.Nickname;
import com.star.cosmo.mine.bean.RaffleBean;
import com.star.cosmo.mine.bean.RelationStatistics;
import com.star.cosmo.mine.bean.SettingBean;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.bean.UserCertification;
import com.star.cosmo.mine.bean.UserInfoBean;
import com.star.cosmo.mine.bean.VisitorData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

public interface UserApi {

    @POST("v1/login/getAndCheckUserCertification")
    Object getAndCheckUserCertification(@Body RequestBody requestBody, Continuation<? super BaseResponse<UserCertification>> continuation);

    /**
     * The payload is declared as the concrete ArrayList, so callers get a mutable list directly.
     */
    @POST("v1/user/fansList")
    Object listFans(@Body RequestBody requestBody, Continuation<? super BaseResponse<ArrayList<FansData>>> continuation);

    /**
     * The password, code and profile setters return a bare String payload rather than a bean.
     */
    @POST("v1/user/set_user_password")
    Object setUserPassword(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    @POST("v1/goods/stop")
    Object stopGoods(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/relation/friends")
    Object listFriends(@Body RequestBody requestBody, Continuation<? super BaseResponse<ArrayList<ContactData>>> continuation);

    @POST("v1/user/send_code_to_user")
    Object sendCodeToUser(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    @POST("v1/gift/bag")
    Object getGiftBag(@Body RequestBody requestBody, Continuation<? super BaseResponse<GiftListBean>> continuation);

    @POST("v1/user/check_is_set_password")
    Object checkIsSetPassword(@Body  RequestBody requestBody, Continuation<? super BaseResponse<IsSetPassword>> continuation);

    /**
     * Retrofit resolves paths with a leading slash, such as this one and the item and box calls,
     * from the host root and ignores any path in the base URL.
     */
    @POST("/v1/wallet/checkTransferDiamondsAuth")
    Object checkTransferDiamondsAuth(@Body RequestBody requestBody, Continuation<? super BaseResponse<IsWhiteList>> continuation);

    @POST("v1/goods/buy")
    Object buyGoods(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Same endpoint and payload type as HomeApi.getUserIsLiveRoom. The JsonObject payload leaves
     * reading its fields to the caller.
     */
    @POST("/v1/room/getUserIsLiveRoom")
    Object getUserIsLiveRoom(@Body RequestBody requestBody, Continuation<? super BaseResponse<JsonObject>> continuation);

    @POST("v1/goods/index")
    Object getGoodsIndex(@Body RequestBody requestBody, Continuation<? super BaseResponse<List<DecorationItem>>> continuation);

    @POST("v1/goods/backpack")
    Object getBackpack(@Body RequestBody requestBody, Continuation<? super BaseResponse<List<GoodsItem>>> continuation);

    /**
     * The raffle result comes back as RaffleBean from this same call, and no separate fetch is
     * declared.
     */
    @POST("v1/box/raffle")
    Object drawRaffle(@Body RequestBody requestBody, Continuation<? super BaseResponse<RaffleBean>> continuation);

    @POST("v1/user/set_user_profile")
    Object setUserProfile(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    /**
     * breakItem and mergeItem are paired item calls that return DecomposesBean and ComposesBean.
     */
    @POST("/v1/item/itemBreak")
    Object breakItem(@Body RequestBody requestBody, Continuation<? super BaseResponse<DecomposesBean>> continuation);

    @POST("/v1/box/getBoxConfigsByCategory")
    Object getBoxConfigsByCategory(@Body RequestBody requestBody, Continuation<? super BaseResponse<ConfigsByCategoryBean>> continuation);


    @POST("v1/relation/static")
    Object getRelationStatistics(@Body RequestBody requestBody, Continuation<? super BaseResponse<RelationStatistics>> continuation);

    /**
     * The only method here with a typed body: the Retrofit converter serializes
     * UpdateUserInfoParam. The response uses the mine package's Empty, not the imported one.
     */
    @POST("v1/user/updatePersonalInfo")
    Object updatePersonalInfo(@Body UpdateUserInfoParam updateParam, Continuation<? super BaseResponse<com.star.cosmo.mine.bean.Empty>> continuation);

    @POST("v1/relation/attentionList")
    Object listAttention(@Body RequestBody requestBody, Continuation<? super BaseResponse<ArrayList<AttentionData>>> continuation);


    /**
     * Returns FaceAuthData, while queryFaceRecord below carries only an Empty payload.
     */
    @POST("v1/login/getAdvFaceId")
    Object getAdvFaceId(@Body RequestBody requestBody,Continuation<? super BaseResponse<FaceAuthData>> continuation);

    @POST("v1/user/userInfo")
    Object getUserInfo(@Body RequestBody requestBody, Continuation<? super BaseResponse<UserInfoBean>> continuation);

    @POST("/v1/item/itemBag")
    Object getItemBag(@Body RequestBody requestBody, Continuation<? super BaseResponse<BoxItemBean>> continuation);

    @POST("v1/login/queryFaceRecord")
    Object queryFaceRecord(@Body RequestBody requestBody, Continuation<? super BaseResponse<com.star.cosmo.mine.bean.Empty>> continuation);

    @POST("v1/user/updateAvatar")
    Object updateAvatar(@Body RequestBody requestBody, Continuation<? super BaseResponse<Avatar>> continuation);

    @POST("v1/user/get_user_profile")
    Object getUserProfile(@Body RequestBody requestBody, Continuation<? super BaseResponse<List<SettingBean>>> continuation);

    @POST("v1/goods/use")
    Object useGoods(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/user/updateNickName")
    Object updateNickName(@Body RequestBody requestBody, Continuation<? super BaseResponse<Nickname>> continuation);

    /**
     * The visit and guest logs share the VisitorData item type and differ only by endpoint.
     */
    @POST("v1/relation/getVisitLog")
    Object getVisitLog(@Body RequestBody requestBody, Continuation<? super BaseResponse<ArrayList<VisitorData>>> continuation);

    @POST("v1/relation/getGuestLog")
    Object getGuestLog(@Body RequestBody requestBody, Continuation<? super BaseResponse<ArrayList<VisitorData>>> continuation);


    @POST("/v1/item/itemMerge")
    Object mergeItem(@Body RequestBody requestBody, Continuation<? super BaseResponse<ComposesBean>> continuation);

}
