/*
 * Gives each UserApi request a one-argument suspend form, so Kotlin code writes
 * api.getUserInfo(body) and gets the answer as a return value; the UserApi methods take the
 * continuation as a second argument, so that one-argument call can only resolve to these
 * extensions. suspendCoroutineUninterceptedOrReturn passes on the caller's own continuation, not
 * wrapped by its dispatcher: when the Retrofit method returns the COROUTINE_SUSPENDED marker the
 * caller waits for the resume, and any other value is the answer at once. A failed request resumes
 * with an exception, which is thrown from the call.
 */
package app.mine.api

import com.google.gson.JsonObject
import okhttp3.RequestBody
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.mine.bean.AttentionData
import com.star.cosmo.mine.bean.Avatar
import com.star.cosmo.mine.bean.BoxItemBean
import com.star.cosmo.mine.bean.ComposesBean
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.mine.bean.ContactData
import com.star.cosmo.mine.bean.DecomposesBean
import com.star.cosmo.mine.bean.DecorationItem
import com.star.cosmo.mine.bean.FaceAuthData
import com.star.cosmo.mine.bean.FansData
import com.star.cosmo.mine.bean.GiftListBean
import com.star.cosmo.mine.bean.IsSetPassword
import com.star.cosmo.mine.bean.IsWhiteList
import com.star.cosmo.mine.bean.Nickname
import com.star.cosmo.mine.bean.RaffleBean
import com.star.cosmo.mine.bean.RelationStatistics
import com.star.cosmo.mine.bean.SettingBean
import com.star.cosmo.mine.bean.UpdateUserInfoParam
import com.star.cosmo.mine.bean.UserCertification
import com.star.cosmo.mine.bean.UserInfoBean
import com.star.cosmo.mine.bean.VisitorData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The UserApi requests as suspend functions for the Kotlin callers: each hands its continuation to the
 * Retrofit method, which runs the request and resumes it with the answer.
 */

suspend fun UserApi.getAndCheckUserCertification(requestBody: RequestBody): BaseResponse<UserCertification> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getAndCheckUserCertification(requestBody, continuation) }

/**
 * Answers with a mutable ArrayList, as listFriends, listAttention, getVisitLog and getGuestLog do;
 * the answers typed List further down are read-only to the caller.
 */
suspend fun UserApi.listFans(requestBody: RequestBody): BaseResponse<ArrayList<FansData>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listFans(requestBody, continuation) }

/**
 * The answer's data is a bare String, as for sendCodeToUser and setUserProfile, not a typed bean.
 */
suspend fun UserApi.setUserPassword(requestBody: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { continuation -> setUserPassword(requestBody, continuation) }

/**
 * Empty here is the com.star.cosmo.common.bean one named in the imports; buyGoods and useGoods
 * answer with it too.
 */
suspend fun UserApi.stopGoods(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> stopGoods(requestBody, continuation) }

suspend fun UserApi.listFriends(requestBody: RequestBody): BaseResponse<ArrayList<ContactData>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listFriends(requestBody, continuation) }

suspend fun UserApi.sendCodeToUser(requestBody: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { continuation -> sendCodeToUser(requestBody, continuation) }

suspend fun UserApi.getGiftBag(requestBody: RequestBody): BaseResponse<GiftListBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getGiftBag(requestBody, continuation) }

suspend fun UserApi.checkIsSetPassword(requestBody: RequestBody): BaseResponse<IsSetPassword> =
    suspendCoroutineUninterceptedOrReturn { continuation -> checkIsSetPassword(requestBody, continuation) }

suspend fun UserApi.checkTransferDiamondsAuth(requestBody: RequestBody): BaseResponse<IsWhiteList> =
    suspendCoroutineUninterceptedOrReturn { continuation -> checkTransferDiamondsAuth(requestBody, continuation) }

suspend fun UserApi.buyGoods(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> buyGoods(requestBody, continuation) }

/**
 * Answers with an untyped Gson JsonObject, so the caller reads fields by name, and get gives null
 * for a field that is absent.
 */
suspend fun UserApi.getUserIsLiveRoom(requestBody: RequestBody): BaseResponse<JsonObject> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getUserIsLiveRoom(requestBody, continuation) }

/**
 * Typed List, like getBackpack and getUserProfile, so the caller cannot add to the answer without
 * copying it.
 */
suspend fun UserApi.getGoodsIndex(requestBody: RequestBody): BaseResponse<List<DecorationItem>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getGoodsIndex(requestBody, continuation) }

/**
 * GoodsItem, like the imported Empty, is a common.bean type; every other answer bean here comes
 * from mine.bean.
 */
suspend fun UserApi.getBackpack(requestBody: RequestBody): BaseResponse<List<GoodsItem>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getBackpack(requestBody, continuation) }

suspend fun UserApi.drawRaffle(requestBody: RequestBody): BaseResponse<RaffleBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> drawRaffle(requestBody, continuation) }

/**
 * SetUserProfileRequest calls this with profile_flag and setting_flag in the body.
 */
suspend fun UserApi.setUserProfile(requestBody: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { continuation -> setUserProfile(requestBody, continuation) }

suspend fun UserApi.breakItem(requestBody: RequestBody): BaseResponse<DecomposesBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> breakItem(requestBody, continuation) }

suspend fun UserApi.getBoxConfigsByCategory(requestBody: RequestBody): BaseResponse<ConfigsByCategoryBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getBoxConfigsByCategory(requestBody, continuation) }

suspend fun UserApi.getRelationStatistics(requestBody: RequestBody): BaseResponse<RelationStatistics> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getRelationStatistics(requestBody, continuation) }

/**
 * The only call that takes a typed parameter instead of a prebuilt RequestBody. Its Empty is
 * written out in full as the mine.bean one, because the simple name Empty already means the
 * common.bean import.
 */
suspend fun UserApi.updatePersonalInfo(updateParam: UpdateUserInfoParam): BaseResponse<com.star.cosmo.mine.bean.Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> updatePersonalInfo(updateParam, continuation) }

suspend fun UserApi.listAttention(requestBody: RequestBody): BaseResponse<ArrayList<AttentionData>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> listAttention(requestBody, continuation) }

suspend fun UserApi.getAdvFaceId(requestBody: RequestBody): BaseResponse<FaceAuthData> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getAdvFaceId(requestBody, continuation) }

/**
 * GetUserInfoRequest calls this with an empty JSON body.
 */
suspend fun UserApi.getUserInfo(requestBody: RequestBody): BaseResponse<UserInfoBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getUserInfo(requestBody, continuation) }

suspend fun UserApi.getItemBag(requestBody: RequestBody): BaseResponse<BoxItemBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getItemBag(requestBody, continuation) }

/**
 * Also answers with the mine.bean Empty, a different type from the common Empty of stopGoods,
 * buyGoods and useGoods, so the two kinds of answer do not share a type.
 */
suspend fun UserApi.queryFaceRecord(requestBody: RequestBody): BaseResponse<com.star.cosmo.mine.bean.Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> queryFaceRecord(requestBody, continuation) }

/**
 * UpdateAvatarRequest calls this with the image path under avatar.
 */
suspend fun UserApi.updateAvatar(requestBody: RequestBody): BaseResponse<Avatar> =
    suspendCoroutineUninterceptedOrReturn { continuation -> updateAvatar(requestBody, continuation) }

suspend fun UserApi.getUserProfile(requestBody: RequestBody): BaseResponse<List<SettingBean>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getUserProfile(requestBody, continuation) }

suspend fun UserApi.useGoods(requestBody: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { continuation -> useGoods(requestBody, continuation) }

/**
 * UpdateNicknameRequest calls this with the new name under nick_name.
 */
suspend fun UserApi.updateNickName(requestBody: RequestBody): BaseResponse<Nickname> =
    suspendCoroutineUninterceptedOrReturn { continuation -> updateNickName(requestBody, continuation) }

suspend fun UserApi.getVisitLog(requestBody: RequestBody): BaseResponse<ArrayList<VisitorData>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getVisitLog(requestBody, continuation) }

/**
 * Shares the ArrayList<VisitorData> answer type with getVisitLog, so one handler can take either
 * answer.
 */
suspend fun UserApi.getGuestLog(requestBody: RequestBody): BaseResponse<ArrayList<VisitorData>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getGuestLog(requestBody, continuation) }

suspend fun UserApi.mergeItem(requestBody: RequestBody): BaseResponse<ComposesBean> =
    suspendCoroutineUninterceptedOrReturn { continuation -> mergeItem(requestBody, continuation) }
