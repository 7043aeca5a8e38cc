/*
 * Declares the Retrofit endpoints for guild features: the guild square, applying to create or join
 * a guild, listing and removing members, forced exit and its fee, join requests, notices,
 * statistics and room-category requests. Every method is a compiled Kotlin suspend function. It
 * POSTs one body and gets back a BaseResponse holding the payload type named in its continuation.
 */
package app.mine.api;

import kotlin.coroutines.Continuation;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.ApplyGuildItem;
import com.star.cosmo.mine.bean.ApplyGuildParam;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.ForceExitGuildFeeData;
import com.star.cosmo.mine.bean.GuildDataEntity;
import com.star.cosmo.mine.bean.GuildEntity;
import com.star.cosmo.mine.bean.GuildFeedback;
import com.star.cosmo.mine.bean.GuildMemberData;
import com.star.cosmo.mine.bean.GuildStatistics;
import com.star.cosmo.mine.bean.MyGuildItem;
import com.star.cosmo.mine.bean.RoomTypeWrapper;
import com.star.cosmo.mine.bean.SquareGuildListParam;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface GuildApi {

    /**
     * Empty as the payload type marks calls whose outcome comes only from the BaseResponse
     * envelope.
     */
    @POST("v1/guild/permitGuildUserChat")
    public Object permitGuildUserChat(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Unlike most methods here, the body is a typed parameter object rather than a raw
     * RequestBody. Whatever converter the Retrofit instance was built with serializes it.
     */
    @POST("v1/guild/listGuildSquare")
    public Object listGuildSquare(@Body SquareGuildListParam requestBody, Continuation<? super BaseResponse<GuildEntity>> continuation);

    @POST("v1/guild/applyCreateGuild")
    public Object applyCreateGuild(@Body ApplyGuildParam requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/guild/validRoomCategory")
    public Object validRoomCategory(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomTypeWrapper>> continuation);

    @POST("v1/guild/getGuildStat")
    public Object getGuildStat(@Body RequestBody requestBody, Continuation<? super BaseResponse<GuildStatistics>> continuation);

    @POST("v1/guild/myGuildInfo")
    public Object getMyGuildInfo(@Body RequestBody requestBody, Continuation<? super BaseResponse<MyGuildItem>> continuation);

    @POST("v1/guild/applyJoinGuild")
    public Object applyJoinGuild(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/guild/forceQuitGuild")
    public Object forceQuitGuild(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/guild/deleteGuildMember")
    public Object deleteGuildMember(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * GuildDataEntity is generic over its item type, so notices, join requests and the
     * apply-handling result share one wrapper shape that differs only in item type.
     */
    @POST("v1/guild/listGuildNotice")
    public Object listGuildNotice(@Body RequestBody requestBody, Continuation<? super BaseResponse<GuildDataEntity<GuildFeedback>>> continuation);

    /**
     * Reuses the same wrapper, here with Empty as the item type.
     */
    @POST("v1/guild/handleUserApplyGuild")
    public Object handleUserApplyGuild(@Body RequestBody requestBody, Continuation<? super BaseResponse<GuildDataEntity<Empty>>> continuation);

    /**
     * Returns the fee data apart from forceQuitGuild, so the fee can be read before the quit call
     * is made.
     */
    @POST("v1/guild/getForceExitGuildFee")
    public Object getForceExitGuildFee(@Body RequestBody requestBody, Continuation<? super BaseResponse<ForceExitGuildFeeData>> continuation);

    @POST("v1/guild/listUserApplyJoin")
    public Object listUserApplyJoin(@Body RequestBody requestBody, Continuation<? super BaseResponse<GuildDataEntity<ApplyGuildItem>>> continuation);

    @POST("v1/guild/roomCategoryApply")
    public Object roomCategoryApply(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/guild/listGuildMember")
    public Object listGuildMember(@Body RequestBody requestBody, Continuation<? super BaseResponse<GuildMemberData>> continuation);


}
