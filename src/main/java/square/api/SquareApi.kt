/*
 * Declares the square endpoints as suspend Retrofit methods, all POST and all answering a
 * BaseResponse, with Empty where no data comes back. Typed params are serialized by the converter
 * of the Retrofit that creates the service, while the RequestBody methods take JSON the caller
 * builds with the keys their comments give. As Retrofit suspend methods returning a body, they
 * throw on transport errors and on non-2xx replies, so callers handle failures around them.
 */
package square.api

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.BannerList
import com.star.cosmo.square.data.CommentLikeParam
import com.star.cosmo.square.data.CommentListData
import com.star.cosmo.square.data.CommentListParam
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsListData
import com.star.cosmo.square.data.PublishCommentParam
import com.star.cosmo.square.data.PublishMoment
import com.star.cosmo.square.data.ThumbsupParam
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the square (moments, comments, likes, follows, blacklist) endpoints, created
 * from the application's Retrofit by app.di.AppComponent and handed to the square repository.
 */
interface SquareApi {
    /** One page of the recommend feed. */
    @POST("v1/square/getMomentList")
    suspend fun getMomentList(@Body param: MomentListParam): BaseResponse<MomentsListData>

    /** One page of the moments of the users followed. */
    @POST("v1/square/getAttentionMomentList")
    suspend fun getAttentionMomentList(@Body param: MomentListParam): BaseResponse<MomentsListData>

    /**
     * Takes no body, so the POST goes out empty.
     */
    @POST("v1/square/getBannerList")
    suspend fun getBannerList(): BaseResponse<BannerList>

    /**
     * Likes a moment as described by ThumbsupParam; success carries no data.
     */
    @POST("v1/square/thumbsup")
    suspend fun thumbsup(@Body param: ThumbsupParam): BaseResponse<Empty>

    /**
     * Follows a user; success carries no data.
     */
    @POST("v1/square/addAttention")
    suspend fun addAttention(@Body param: AddAttentionParam): BaseResponse<Empty>

    /** {"attention_id": user id} */
    @POST("v1/square/addBackList")
    suspend fun addBackList(@Body body: RequestBody): BaseResponse<Empty>

    /** {"attention_id": user id} */
    @POST("v1/square/removeBlackList")
    suspend fun removeBlackList(@Body body: RequestBody): BaseResponse<Empty>

    /**
     * Publishes a moment; PublishClickListener fills its content, comma-joined addresses and type.
     */
    @POST("v1/square/postMoment")
    suspend fun postMoment(@Body moment: PublishMoment): BaseResponse<Empty>

    /** {"moments_id": moment id} */
    @POST("v1/square/deleteMoment")
    suspend fun deleteMoment(@Body body: RequestBody): BaseResponse<Empty>

    @POST("v1/square/getCommentList")
    suspend fun getCommentList(@Body param: CommentListParam): BaseResponse<CommentListData>

    /**
     * Posts a comment described by PublishCommentParam.
     */
    @POST("v1/square/publishComment")
    suspend fun publishComment(@Body param: PublishCommentParam): BaseResponse<Empty>

    /**
     * Likes a comment; success carries no data.
     */
    @POST("v1/square/addCommentLike")
    suspend fun addCommentLike(@Body param: CommentLikeParam): BaseResponse<Empty>

    /** {"moments_id": moment id, "comment_id": comment id} */
    @POST("v1/square/deleteComment")
    suspend fun deleteComment(@Body body: RequestBody): BaseResponse<Empty>
}
