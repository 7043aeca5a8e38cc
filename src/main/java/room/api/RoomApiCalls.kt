// Suspend forms of the room API's calls for the Kotlin callers: RoomApi is a Java interface whose
// methods take the Continuation last, which Kotlin does not see as suspend functions.
package room.api

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.RequestBody
import java.util.HashMap
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.bean.NoticeMessageData
import com.star.cosmo.room.bean.AchievementBean
import com.star.cosmo.room.bean.ActivityIndex
import com.star.cosmo.room.bean.BatchGetUserRelation
import com.star.cosmo.room.bean.BonusBean
import com.star.cosmo.room.bean.BonusConfig
import com.star.cosmo.room.bean.BroadcastBean
import com.star.cosmo.room.bean.CharmBean
import com.star.cosmo.room.bean.ContributeList
import com.star.cosmo.room.bean.ContributionBean
import com.star.cosmo.room.bean.CpConfBean
import com.star.cosmo.room.bean.CpListBean
import com.star.cosmo.room.bean.CreateRoomBean
import com.star.cosmo.room.bean.DecorationBean
import com.star.cosmo.room.bean.DestoryRoomBean
import com.star.cosmo.room.bean.GameActBean
import com.star.cosmo.room.bean.GameConfigBean
import com.star.cosmo.room.bean.GamePoint
import com.star.cosmo.room.bean.GamePointConfig
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.bean.GuardianBean
import com.star.cosmo.room.bean.LoudSpeakerFreeBean
import com.star.cosmo.room.bean.LoveRankBean
import com.star.cosmo.room.bean.MusicBean
import com.star.cosmo.room.bean.NewUserBean
import com.star.cosmo.room.bean.OnlineUserBean
import com.star.cosmo.room.bean.OpLogBean
import com.star.cosmo.room.bean.OrderListBean
import com.star.cosmo.room.bean.OtherUserInfo
import com.star.cosmo.room.bean.PartyListBean
import com.star.cosmo.room.bean.Prize
import com.star.cosmo.room.bean.RaffleBean
import com.star.cosmo.room.bean.Redemption
import com.star.cosmo.room.bean.Relationships
import com.star.cosmo.room.bean.RoomBanner
import com.star.cosmo.room.bean.RoomBgBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.RoomSettingBean
import com.star.cosmo.room.bean.SortMicBean
import com.star.cosmo.room.bean.StatBean
import com.star.cosmo.room.bean.TempData
import com.star.cosmo.room.bean.UserBalance

/**
 * Passes the caller's continuation as the Java method's last argument. If that method returns
 * COROUTINE_SUSPENDED, the caller waits until the continuation is resumed; otherwise its return
 * value is the result at once. An exception the method throws, or a failure it resumes with, comes
 * out of this call. This balances returns the room module's UserBalance, a different class from
 * the one repository.ApiService.balances returns.
 */
suspend fun RoomApi.balances(body: RequestBody): BaseResponse<UserBalance> =
    suspendCoroutineUninterceptedOrReturn { balances(body, it) }

/**
 * follow and unfollow both return Empty, so their success is read from code alone.
 */
suspend fun RoomApi.follow(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { follow(body, it) }

suspend fun RoomApi.unfollow(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { unfollow(body, it) }

/**
 * Returns an Int in data, as agreeSeat does, while rejectSeat returns room info.
 */
suspend fun RoomApi.holdSeat(body: RequestBody): BaseResponse<Int> =
    suspendCoroutineUninterceptedOrReturn { holdSeat(body, it) }

suspend fun RoomApi.agreeSeat(body: RequestBody): BaseResponse<Int> =
    suspendCoroutineUninterceptedOrReturn { agreeSeat(body, it) }

/**
 * RoomInfoBean is the data type shared by rejectSeat, setRoomAdmin, setMike, removeUser and
 * getRoomInfo.
 */
suspend fun RoomApi.rejectSeat(body: RequestBody): BaseResponse<RoomInfoBean> =
    suspendCoroutineUninterceptedOrReturn { rejectSeat(body, it) }

/**
 * Seat applications come back as SortMicBean.
 */
suspend fun RoomApi.getApplySeatList(body: RequestBody): BaseResponse<SortMicBean> =
    suspendCoroutineUninterceptedOrReturn { getApplySeatList(body, it) }

suspend fun RoomApi.setRoomAdmin(body: RequestBody): BaseResponse<RoomInfoBean> =
    suspendCoroutineUninterceptedOrReturn { setRoomAdmin(body, it) }

suspend fun RoomApi.otherUserInfo(body: RequestBody): BaseResponse<OtherUserInfo> =
    suspendCoroutineUninterceptedOrReturn { otherUserInfo(body, it) }

suspend fun RoomApi.setMike(body: RequestBody): BaseResponse<RoomInfoBean> =
    suspendCoroutineUninterceptedOrReturn { setMike(body, it) }

/**
 * Seat countdown and score clearing both return plain String data.
 */
suspend fun RoomApi.startSeatCountdown(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { startSeatCountdown(body, it) }

suspend fun RoomApi.clearSeatScore(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { clearSeatScore(body, it) }

/**
 * The room's online users come back as OnlineUserBean.
 */
suspend fun RoomApi.getRoomUserList(body: RequestBody): BaseResponse<OnlineUserBean> =
    suspendCoroutineUninterceptedOrReturn { getRoomUserList(body, it) }

suspend fun RoomApi.removeUser(body: RequestBody): BaseResponse<RoomInfoBean> =
    suspendCoroutineUninterceptedOrReturn { removeUser(body, it) }

suspend fun RoomApi.removeKickOut(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { removeKickOut(body, it) }

suspend fun RoomApi.clearRoomChat(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { clearRoomChat(body, it) }

/**
 * Reading and writing settings use different types: RoomSettingBean when read, a String when
 * updated.
 */
suspend fun RoomApi.getRoomSetting(body: RequestBody): BaseResponse<RoomSettingBean> =
    suspendCoroutineUninterceptedOrReturn { getRoomSetting(body, it) }

suspend fun RoomApi.updateRoomSetting(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { updateRoomSetting(body, it) }

/**
 * destroyRoom returns DestoryRoomBean, while exitRoom returns only a String.
 */
suspend fun RoomApi.destroyRoom(body: RequestBody): BaseResponse<DestoryRoomBean> =
    suspendCoroutineUninterceptedOrReturn { destroyRoom(body, it) }

suspend fun RoomApi.exitRoom(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { exitRoom(body, it) }

suspend fun RoomApi.createRoom(body: RequestBody): BaseResponse<CreateRoomBean> =
    suspendCoroutineUninterceptedOrReturn { createRoom(body, it) }

suspend fun RoomApi.getRoomStat(body: RequestBody): BaseResponse<StatBean> =
    suspendCoroutineUninterceptedOrReturn { getRoomStat(body, it) }

/**
 * giftIndex and bag return the room module's GiftListBean, not the mine module's class that
 * ApiService.giftBag returns.
 */
suspend fun RoomApi.giftIndex(body: RequestBody): BaseResponse<GiftListBean> =
    suspendCoroutineUninterceptedOrReturn { giftIndex(body, it) }

/**
 * The only call in this file without a body: the Java method gets the continuation as its single
 * argument.
 */
suspend fun RoomApi.bag(): BaseResponse<GiftListBean> =
    suspendCoroutineUninterceptedOrReturn { bag(it) }

/**
 * Both gift rewards return String data.
 */
suspend fun RoomApi.giftReward(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { giftReward(body, it) }

suspend fun RoomApi.rewardAllGift(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { rewardAllGift(body, it) }

suspend fun RoomApi.getEnterBanner(body: RequestBody): BaseResponse<RoomBanner> =
    suspendCoroutineUninterceptedOrReturn { getEnterBanner(body, it) }

suspend fun RoomApi.getBroadcastKv(body: RequestBody): BaseResponse<LoudSpeakerFreeBean> =
    suspendCoroutineUninterceptedOrReturn { getBroadcastKv(body, it) }

/**
 * sendWorldMsg returns Empty, while sendBroadcastMsg returns a BroadcastBean.
 */
suspend fun RoomApi.sendWorldMsg(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { sendWorldMsg(body, it) }

suspend fun RoomApi.sendBroadcastMsg(body: RequestBody): BaseResponse<BroadcastBean> =
    suspendCoroutineUninterceptedOrReturn { sendBroadcastMsg(body, it) }

/**
 * Each rank call has its own result type: CharmBean, GuardianBean, LoveRankBean, AchievementBean,
 * ContributionBean.
 */
suspend fun RoomApi.getCharmRank(body: RequestBody): BaseResponse<CharmBean> =
    suspendCoroutineUninterceptedOrReturn { getCharmRank(body, it) }

suspend fun RoomApi.getGuardianRank(body: RequestBody): BaseResponse<GuardianBean> =
    suspendCoroutineUninterceptedOrReturn { getGuardianRank(body, it) }

suspend fun RoomApi.getLoveRank(body: RequestBody): BaseResponse<LoveRankBean> =
    suspendCoroutineUninterceptedOrReturn { getLoveRank(body, it) }

suspend fun RoomApi.getAchievement(body: RequestBody): BaseResponse<AchievementBean> =
    suspendCoroutineUninterceptedOrReturn { getAchievement(body, it) }

suspend fun RoomApi.contributionRank(body: RequestBody): BaseResponse<ContributionBean> =
    suspendCoroutineUninterceptedOrReturn { contributionRank(body, it) }

suspend fun RoomApi.getRoomBg(body: RequestBody): BaseResponse<RoomBgBean> =
    suspendCoroutineUninterceptedOrReturn { getRoomBg(body, it) }

/**
 * buyGoods returns Empty, so a purchase is judged by code alone.
 */
suspend fun RoomApi.buyGoods(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { buyGoods(body, it) }

/**
 * The goods list for buying comes back as DecorationBean.
 */
suspend fun RoomApi.getGoodsIndex(body: RequestBody): BaseResponse<DecorationBean> =
    suspendCoroutineUninterceptedOrReturn { getGoodsIndex(body, it) }

suspend fun RoomApi.getMusicList(body: RequestBody): BaseResponse<MusicBean> =
    suspendCoroutineUninterceptedOrReturn { getMusicList(body, it) }

suspend fun RoomApi.getPartyList(body: RequestBody): BaseResponse<PartyListBean> =
    suspendCoroutineUninterceptedOrReturn { getPartyList(body, it) }

suspend fun RoomApi.getActivityIndex(body: RequestBody): BaseResponse<ActivityIndex> =
    suspendCoroutineUninterceptedOrReturn { getActivityIndex(body, it) }

suspend fun RoomApi.getActivity(body: RequestBody): BaseResponse<GameActBean> =
    suspendCoroutineUninterceptedOrReturn { getActivity(body, it) }

/**
 * Point purchase returns Empty, while the score, redemption list, redeem and redeem result each
 * have their own type.
 */
suspend fun RoomApi.pointBuy(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { pointBuy(body, it) }

suspend fun RoomApi.getActivityScore(body: RequestBody): BaseResponse<GamePoint> =
    suspendCoroutineUninterceptedOrReturn { getActivityScore(body, it) }

suspend fun RoomApi.getRedemptionList(body: RequestBody): BaseResponse<GamePointConfig> =
    suspendCoroutineUninterceptedOrReturn { getRedemptionList(body, it) }

suspend fun RoomApi.redeem(body: RequestBody): BaseResponse<Redemption> =
    suspendCoroutineUninterceptedOrReturn { redeem(body, it) }

suspend fun RoomApi.redeemResult(body: RequestBody): BaseResponse<String> =
    suspendCoroutineUninterceptedOrReturn { redeemResult(body, it) }

/**
 * The hide-rank setter and getter both return GameConfigBean.
 */
suspend fun RoomApi.hideActivityRank(body: RequestBody): BaseResponse<GameConfigBean> =
    suspendCoroutineUninterceptedOrReturn { hideActivityRank(body, it) }

suspend fun RoomApi.getUserHideActivityRank(body: RequestBody): BaseResponse<GameConfigBean> =
    suspendCoroutineUninterceptedOrReturn { getUserHideActivityRank(body, it) }

/**
 * The bonus state and its configuration come back as separate types, BonusBean and BonusConfig.
 */
suspend fun RoomApi.getKabuBonusState(body: RequestBody): BaseResponse<BonusBean> =
    suspendCoroutineUninterceptedOrReturn { getKabuBonusState(body, it) }

suspend fun RoomApi.getKabuBonusConfig(body: RequestBody): BaseResponse<BonusConfig> =
    suspendCoroutineUninterceptedOrReturn { getKabuBonusConfig(body, it) }

/**
 * The wish-coin prize and temp data are read separately, as Prize and TempData.
 */
suspend fun RoomApi.getWishCoinPrize(body: RequestBody): BaseResponse<Prize> =
    suspendCoroutineUninterceptedOrReturn { getWishCoinPrize(body, it) }

suspend fun RoomApi.getWishCoinTempData(body: RequestBody): BaseResponse<TempData> =
    suspendCoroutineUninterceptedOrReturn { getWishCoinTempData(body, it) }

/**
 * One raffle draw comes back as RaffleBean.
 */
suspend fun RoomApi.drawRaffle(body: RequestBody): BaseResponse<RaffleBean> =
    suspendCoroutineUninterceptedOrReturn { drawRaffle(body, it) }

/**
 * The order list is an OrderListBean, while dispatching and setting status return Empty.
 */
suspend fun RoomApi.getOrderList(body: RequestBody): BaseResponse<OrderListBean> =
    suspendCoroutineUninterceptedOrReturn { getOrderList(body, it) }

suspend fun RoomApi.dispatchOrder(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { dispatchOrder(body, it) }

suspend fun RoomApi.setOrderStatus(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { setOrderStatus(body, it) }

suspend fun RoomApi.getRoomOpLog(body: RequestBody): BaseResponse<OpLogBean> =
    suspendCoroutineUninterceptedOrReturn { getRoomOpLog(body, it) }

/**
 * Called by PurchaseRelationCoroutine, which treats code 200 as success.
 */
suspend fun RoomApi.setSeatRelation(body: RequestBody): BaseResponse<Empty> =
    suspendCoroutineUninterceptedOrReturn { setSeatRelation(body, it) }

/**
 * The batch form returns BatchGetUserRelation; getUserIntimacyList and relationship both return
 * Relationships.
 */
suspend fun RoomApi.batchGetUserIntimacyList(body: RequestBody): BaseResponse<BatchGetUserRelation> =
    suspendCoroutineUninterceptedOrReturn { batchGetUserIntimacyList(body, it) }

suspend fun RoomApi.getUserIntimacyList(body: RequestBody): BaseResponse<Relationships> =
    suspendCoroutineUninterceptedOrReturn { getUserIntimacyList(body, it) }

suspend fun RoomApi.relationship(body: RequestBody): BaseResponse<Relationships> =
    suspendCoroutineUninterceptedOrReturn { relationship(body, it) }

suspend fun RoomApi.startPK(body: RequestBody): BaseResponse<Relationships> =
    suspendCoroutineUninterceptedOrReturn { startPK(body, it) }

suspend fun RoomApi.getNewUserNotifyLogList(body: RequestBody): BaseResponse<NewUserBean> =
    suspendCoroutineUninterceptedOrReturn { getNewUserNotifyLogList(body, it) }

/**
 * Both keys and values are Strings, so any numeric score has to be parsed by the caller.
 */
suspend fun RoomApi.getSeatUserScoreList(body: RequestBody): BaseResponse<HashMap<String, String>> =
    suspendCoroutineUninterceptedOrReturn { getSeatUserScoreList(body, it) }

suspend fun RoomApi.getSeatUserScoreContributeList(body: RequestBody): BaseResponse<ContributeList> =
    suspendCoroutineUninterceptedOrReturn { getSeatUserScoreContributeList(body, it) }

/**
 * CP configuration and CP list are read separately, as CpConfBean and CpListBean.
 */
suspend fun RoomApi.getCpConf(body: RequestBody): BaseResponse<CpConfBean> =
    suspendCoroutineUninterceptedOrReturn { getCpConf(body, it) }

suspend fun RoomApi.getCpList(body: RequestBody): BaseResponse<CpListBean> =
    suspendCoroutineUninterceptedOrReturn { getCpList(body, it) }

suspend fun RoomApi.getRoomInfo(body: RequestBody): BaseResponse<RoomInfoBean> =
    suspendCoroutineUninterceptedOrReturn { getRoomInfo(body, it) }

/**
 * Returns the common module's NoticeMessageData, unlike the room beans above.
 */
suspend fun RoomApi.getOfficialNoticeList(body: RequestBody): BaseResponse<NoticeMessageData> =
    suspendCoroutineUninterceptedOrReturn { getOfficialNoticeList(body, it) }
