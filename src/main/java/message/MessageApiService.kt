package message

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.message.data.bean.NoticePage
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the message endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
interface MessageApiService {
    /** One page of the notices list {page, size}: order notices, newest first. */
    @POST("v1/message/noticeList")
    suspend fun noticeList(@Body body: RequestBody): BaseResponse<NoticePage>

    /** The interaction messages (likes, comments, follows) of one {type}, newest first. */
    @POST("v1/message/interactionList")
    suspend fun interactionList(@Body body: RequestBody): BaseResponse<List<XMessage>>

    /** The system messages of the signed-in user (plain texts and relation notices), newest first. */
    @POST("v1/message/systemList")
    suspend fun systemList(@Body body: RequestBody): BaseResponse<List<XMessage>>

    /** Answers a relation request {id, agree: 1 agree, 0 refuse}. */
    @POST("v1/message/answerRelation")
    suspend fun answerRelation(@Body body: RequestBody): BaseResponse<Empty>

    /** Sends a danmu (world barrage) message {content}. */
    @POST("v1/message/sendDanmu")
    suspend fun sendDanmu(@Body body: RequestBody): BaseResponse<Empty>
}
