/*
 * Declares the Retrofit endpoints for the home screen: party list, room categories, top message,
 * random party room, banners and a live-room lookup. Each method is the Java form of a Kotlin
 * suspend function. The caller's Continuation comes last, and the Object return is either the
 * BaseResponse result or the coroutine suspension marker.
 */
package app.home.api;

import kotlin.coroutines.Continuation;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.home.bean.BannersBean;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.RandomRoomBean;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;
import com.star.cosmo.home.bean.TopMsgBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import java.util.List;

import com.google.gson.JsonObject;

public interface HomeApi {


    @POST("v1/room/getPartyList")
    public Object getPartyList(@Body RequestBody requestBody, Continuation<? super BaseResponse<PartyListBean>> continuation);


    @POST("v1/room/getRoomCategory")
    public Object getRoomCategory(@Body RequestBody requestBody, Continuation<? super BaseResponse<List<RoomCategoryBeanItem>>> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root and drop
     * any path the base URL carries, unlike the relative paths around it.
     */
    @POST("/v1/room/getUserIsLiveRoom")
    Object getUserIsLiveRoom(@Body RequestBody requestBody, Continuation<? super BaseResponse<JsonObject>> continuation);

    @POST("v1/msg/getTopMsg")
    public Object getTopMsg(@Body RequestBody requestBody, Continuation<? super BaseResponse<TopMsgBean>> continuation);

    @POST("v1/room/getRandPartyRoom")
    Object getRandPartyRoom(@Body RequestBody requestBody, Continuation<? super BaseResponse<RandomRoomBean>> continuation);

    @POST("v1/room/getRoomBanner")
    Object getRoomBanner(@Body RequestBody requestBody, Continuation<? super BaseResponse<BannersBean>> continuation);

}
