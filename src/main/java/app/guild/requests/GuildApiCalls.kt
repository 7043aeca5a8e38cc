/*
 * Turns each GuildApi method that takes a Continuation last into a Kotlin suspend function of the
 * same name. suspendCoroutineUninterceptedOrReturn passes the caller's continuation straight to
 * that method. If the method returns the answer at once, that value is the result; if it returns
 * the suspension marker, the caller waits until the continuation is resumed. Most calls take a
 * ready RequestBody, while listGuildSquare and applyCreateGuild take typed param objects.
 */
package app.guild.requests


import app.mine.api.GuildApi
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.*
import okhttp3.RequestBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The GuildApi requests as suspend functions for the Kotlin request files: each hands its continuation to
 * the Retrofit method, which runs the request and resumes it with the answer.
 */

suspend fun GuildApi.permitGuildUserChat(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> permitGuildUserChat(requestBody, continuation) }

/**
 * One of two calls here that take a typed param object instead of a prebuilt RequestBody; the
 * other is applyCreateGuild.
 */
suspend fun GuildApi.listGuildSquare(requestBody: SquareGuildListParam): BaseResponse<GuildEntity> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listGuildSquare(requestBody, continuation) }

suspend fun GuildApi.applyCreateGuild(requestBody: ApplyGuildParam): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> applyCreateGuild(requestBody, continuation) }

/**
 * Inside each lambda the two-argument call resolves to GuildApi's own member method, not back to
 * this one-argument extension, because the argument counts differ; dropping the continuation
 * argument would turn it into endless recursion.
 */
suspend fun GuildApi.validRoomCategory(requestBody: RequestBody): BaseResponse<RoomTypeWrapper> =
    suspendCoroutineUninterceptedOrReturn { continuation -> validRoomCategory(requestBody, continuation) }

suspend fun GuildApi.getGuildStat(requestBody: RequestBody): BaseResponse<GuildStatistics> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getGuildStat(requestBody, continuation) }

suspend fun GuildApi.getMyGuildInfo(requestBody: RequestBody): BaseResponse<MyGuildItem> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getMyGuildInfo(requestBody, continuation) }

suspend fun GuildApi.applyJoinGuild(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> applyJoinGuild(requestBody, continuation) }

suspend fun GuildApi.forceQuitGuild(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> forceQuitGuild(requestBody, continuation) }

suspend fun GuildApi.deleteGuildMember(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> deleteGuildMember(requestBody, continuation) }

/**
 * The notice and apply lists come wrapped in GuildDataEntity, whose list GuildApplyListFragment
 * reads and treats as empty when null.
 */
suspend fun GuildApi.listGuildNotice(requestBody: RequestBody): BaseResponse<GuildDataEntity<GuildFeedback>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listGuildNotice(requestBody, continuation) }

/**
 * Unlike the other write calls, which answer with a bare Empty, this one wraps Empty in
 * GuildDataEntity.
 */
suspend fun GuildApi.handleUserApplyGuild(requestBody: RequestBody): BaseResponse<GuildDataEntity<Empty>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> handleUserApplyGuild(requestBody, continuation) }

suspend fun GuildApi.getForceExitGuildFee(requestBody: RequestBody): BaseResponse<ForceExitGuildFeeData> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getForceExitGuildFee(requestBody, continuation) }

suspend fun GuildApi.listUserApplyJoin(requestBody: RequestBody): BaseResponse<GuildDataEntity<ApplyGuildItem>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listUserApplyJoin(requestBody, continuation) }

suspend fun GuildApi.roomCategoryApply(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> roomCategoryApply(requestBody, continuation) }

suspend fun GuildApi.listGuildMember(requestBody: RequestBody): BaseResponse<GuildMemberData> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listGuildMember(requestBody, continuation) }
