/*
 * Declares the room feature's HTTP endpoints for a Retrofit client: each method POSTs to the path
 * in its annotation and hands back the server's reply wrapped in BaseResponse. Every method takes
 * a Continuation as its last parameter and returns Object, which is how a Kotlin suspend function
 * looks from Java, so Retrofit runs each call as a coroutine that suspends until the reply
 * arrives. All but one method also take the request payload as a ready-made RequestBody, so the
 * caller builds and encodes each request body itself. The interface holds no state of its own.
 */
package room.api;

import kotlin.coroutines.Continuation;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.bean.NoticeMessageData;
import com.star.cosmo.room.bean.AchievementBean;
import com.star.cosmo.room.bean.ActivityIndex;
import com.star.cosmo.room.bean.BatchGetUserRelation;
import com.star.cosmo.room.bean.BonusBean;
import com.star.cosmo.room.bean.BonusConfig;
import com.star.cosmo.room.bean.BroadcastBean;
import com.star.cosmo.room.bean.CharmBean;
import com.star.cosmo.room.bean.ContributeList;
import com.star.cosmo.room.bean.ContributionBean;
import com.star.cosmo.room.bean.CpConfBean;
import com.star.cosmo.room.bean.CpListBean;
import com.star.cosmo.room.bean.CreateRoomBean;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.bean.DestoryRoomBean;
import com.star.cosmo.room.bean.GameActBean;
import com.star.cosmo.room.bean.GameConfigBean;
import com.star.cosmo.room.bean.GamePoint;
import com.star.cosmo.room.bean.GamePointConfig;
import com.star.cosmo.room.bean.GiftListBean;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.LoudSpeakerFreeBean;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.bean.MusicBean;
import com.star.cosmo.room.bean.NewUserBean;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.bean.OpLogBean;
import com.star.cosmo.room.bean.OrderListBean;
import com.star.cosmo.room.bean.OtherUserInfo;
import com.star.cosmo.room.bean.PartyListBean;
import com.star.cosmo.room.bean.Prize;
import com.star.cosmo.room.bean.RaffleBean;
import com.star.cosmo.room.bean.Redemption;
import com.star.cosmo.room.bean.Relationships;
import com.star.cosmo.room.bean.RoomBanner;
import com.star.cosmo.room.bean.RoomBgBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.RoomSettingBean;
import com.star.cosmo.room.bean.SortMicBean;
import com.star.cosmo.room.bean.StatBean;
import com.star.cosmo.room.bean.TempData;
import com.star.cosmo.room.bean.UserBalance;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import java.util.HashMap;

/**
 * Retrofit builds the implementation of this interface at runtime as a dynamic proxy, and there
 * are no default methods, so each call turns straight into an HTTP request.
 */
public interface RoomApi {
    /**
     * Wallet balance lookup. The Continuation is resumed with the decoded BaseResponse, or with an
     * exception when the call fails, for example on a non-2xx status.
     */
    @POST("v1/wallet/balance")
    Object balances(@Body RequestBody body, Continuation<? super BaseResponse<UserBalance>> continuation);

    //关注
    @POST("v1/relation/follow")
    Object follow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    //取消关注
    @POST("v1/relation/unfollow")
    Object unfollow(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    //申请上麦
    @POST("v1/seat/holdSeat")
    Object holdSeat(@Body RequestBody requestBody, Continuation<? super BaseResponse<Integer>> continuation);

    //同意/拒绝上麦
    @POST("v1/seat/agreeSeat")
    Object agreeSeat(@Body RequestBody requestBody, Continuation<? super BaseResponse<Integer>> continuation);

    //拒绝上麦
    @POST("v1/seat/rejectSeat")
    Object rejectSeat(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomInfoBean>> continuation);

    //排麦列表
    @POST("v1/seat/getApplySeatList")
    Object getApplySeatList(@Body RequestBody requestBody, Continuation<? super BaseResponse<SortMicBean>> continuation);

    //设置角色等级
    @POST("v1/room/setRoomAdmin")
    Object setRoomAdmin(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomInfoBean>> continuation);

    //用户信息
    @POST("v1/user/otherUserInfo")
    Object otherUserInfo(@Body RequestBody requestBody, Continuation<? super BaseResponse<OtherUserInfo>> continuation);

    /**
     * The setMike reply is decoded as the full RoomInfoBean, so the caller gets room state back
     * rather than only a status.
     */
    @POST("v1/seat/setMike")
    Object setMike(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomInfoBean>> continuation);

    /**
     * Starts a seat countdown. The reply data is decoded as a plain String, not as a bean.
     */
    @POST("v1/seat/startSeatCountdown")
    Object startSeatCountdown(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    /**
     * Like startSeatCountdown, the reply data here is a plain String.
     */
    @POST("v1/seat/clearSeatScore")
    Object clearSeatScore(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    //房间用户列表
    @POST("v1/room/getRoomUserList")
    Object getRoomUserList(@Body RequestBody requestBody, Continuation<? super BaseResponse<OnlineUserBean>> continuation);

    //踢人
    @POST("v1/room/removeUser")
    Object removeUser(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomInfoBean>> continuation);

    //解除踢人
    @POST("v1/room/removeKickOut")
    Object removeKickOut(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    //清空直播间聊天室公屏消息
    @POST("v1/room/clearRoomChat")
    Object clearRoomChat(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    //查询房间设置
    @POST("v1/room/getRoomSetting")
    Object getRoomSetting(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomSettingBean>> continuation);

    //更新房间配置
    @POST("v1/room/updateRoomSetting")
    Object updateRoomSetting(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    //关闭直播间
    @POST("v1/room/destroyRoom")
    Object destroyRoom(@Body RequestBody requestBody, Continuation<? super BaseResponse<DestoryRoomBean>> continuation);

    //退出直播间
    @POST("v1/room/exitRoom")
    Object exitRoom(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    //建立直播间
    @POST("v1/room/createRoom")
    Object createRoom(@Body RequestBody body, Continuation<? super BaseResponse<CreateRoomBean>> continuation);

    //房间统计信息
    @POST("v1/room/getRoomStat")
    Object getRoomStat(@Body RequestBody body, Continuation<? super BaseResponse<StatBean>> continuation);

    //礼物
    @POST("v1/gift/index")
    Object giftIndex(@Body RequestBody body, Continuation<? super BaseResponse<GiftListBean>> continuation);

    //背包
    @POST("v1/gift/bag")
    Object bag(Continuation<? super BaseResponse<GiftListBean>> continuation);

    //赠送礼物
    @POST("v1/gift/reward")
    Object giftReward(@Body RequestBody body, Continuation<? super BaseResponse<String>> continuation);

    //赠送所有礼物
    @POST("v1/gift/reward_all_gift")
    Object rewardAllGift(@Body RequestBody body, Continuation<? super BaseResponse<String>> continuation);

    /**
     * Banner data for entering a room, decoded into RoomBanner.
     */
    @POST("v1/room/getEnterBanner")
    Object getEnterBanner(@Body RequestBody body, Continuation<? super BaseResponse<RoomBanner>> continuation);

    /**
     * The getBroadcastKv reply is decoded as LoudSpeakerFreeBean, so its data fields are fixed by
     * that bean rather than read as a loose map.
     */
    @POST("v1/room/getBroadcastKv")
    Object getBroadcastKv(@Body RequestBody body, Continuation<? super BaseResponse<LoudSpeakerFreeBean>> continuation);

    /**
     * 发送世界消息
     */
    @POST("v1/msg/sendWorldMsg")
    Object sendWorldMsg(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    //广播
    @POST("v1/room/sendBroadcastMsg")
    Object sendBroadcastMsg(@Body RequestBody requestBody, Continuation<? super BaseResponse<BroadcastBean>> continuation);

    //魅力排行
    @POST("v1/rank/charm")
    Object getCharmRank(@Body RequestBody requestBody, Continuation<? super BaseResponse<CharmBean>> continuation);

    //守护排行
    @POST("v1/rank/guardian")
    Object getGuardianRank(@Body RequestBody requestBody, Continuation<? super BaseResponse<GuardianBean>> continuation);

    //爱情
    @POST("v1/rank/love")
    Object getLoveRank(@Body RequestBody requestBody, Continuation<? super BaseResponse<LoveRankBean>> continuation);

    //成就
    @POST("v1/rank/achievement")
    Object getAchievement(@Body RequestBody requestBody, Continuation<? super BaseResponse<AchievementBean>> continuation);

    /**
     * Contribution ranking, decoded into ContributionBean. It sits under the same rank/ path
     * prefix as the charm, guardian, love and achievement lookups.
     */
    @POST("v1/rank/contribution")
    Object contributionRank(@Body RequestBody requestBody, Continuation<? super BaseResponse<ContributionBean>> continuation);

    //背景列表
    @POST("v1/room/getRoomBg")
    Object getRoomBg(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomBgBean>> continuation);

    //商品购买
    @POST("v1/goods/buy")
    Object buyGoods(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    //商品列表
    @POST("v1/goods/index")
    Object getGoodsIndex(@Body RequestBody requestBody, Continuation<? super BaseResponse<DecorationBean>> continuation);

    //音乐列表
    @POST("v1/room/getMusicList")
    Object getMusicList(@Body RequestBody requestBody, Continuation<? super BaseResponse<MusicBean>> continuation);

    //派对列表
    @POST("v1/room/getPartyList")
    Object getPartyList(@Body RequestBody requestBody, Continuation<? super BaseResponse<PartyListBean>> continuation);

    /**
     * Activity index, decoded into ActivityIndex. The other activity/ calls each decode into their
     * own bean type.
     */
    @POST("v1/activity/index")
    Object getActivityIndex(@Body RequestBody requestBody, Continuation<? super BaseResponse<ActivityIndex>> continuation);

    /**
     * Returns a single activity as GameActBean. Which activity comes back depends only on what the
     * caller puts in the request body.
     */
    @POST("v1/activity/getActivity")
    Object getActivity(@Body RequestBody requestBody, Continuation<? super BaseResponse<GameActBean>> continuation);

    /**
     * The pointBuy reply has Empty data, so the response wrapper is the only thing that carries
     * information back.
     */
    @POST("v1/activity/pointBuy")
    Object pointBuy(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    //积分
    @POST("v1/activity/getScore")
    Object getActivityScore(@Body RequestBody requestBody, Continuation<? super BaseResponse<GamePoint>> continuation);

    //兑换
    @POST("v1/activity/getRedemptionList")
    Object getRedemptionList(@Body RequestBody requestBody, Continuation<? super BaseResponse<GamePointConfig>> continuation);

    /**
     * Posts to the same path as redeemResult. This variant decodes the data as a Redemption bean.
     */
    @POST("v1/activity/redemption")
    Object redeem(@Body RequestBody requestBody, Continuation<? super BaseResponse<Redemption>> continuation);

    /**
     * Uses the same request path as redeem and differs only in the declared response type: here
     * the data is decoded as a plain String. A caller picks between the two by the shape of data
     * it wants.
     */
    @POST("v1/activity/redemption")
    Object redeemResult(@Body RequestBody requestBody, Continuation<? super BaseResponse<String>> continuation);

    /**
     * The reply to hide_activity_rank is decoded as GameConfigBean, the same type the following
     * lookup returns.
     */
    @POST("v1/rank/hide_activity_rank")
    Object hideActivityRank(@Body RequestBody requestBody, Continuation<? super BaseResponse<GameConfigBean>> continuation);

    /**
     * Reads the user's hide-activity-rank setting from the server, decoded as GameConfigBean.
     */
    @POST("v1/rank/get_user_is_hide_activity_rank")
    Object getUserHideActivityRank(@Body RequestBody requestBody, Continuation<? super BaseResponse<GameConfigBean>> continuation);

    /**
     * Returns the kabu bonus state as BonusBean. The config call below shares the kabu/bonus path
     * prefix but decodes into BonusConfig.
     */
    @POST("v1/activity/kabu/bonus/state")
    Object getKabuBonusState(@Body RequestBody requestBody, Continuation<? super BaseResponse<BonusBean>> continuation);

    //卡布抽奖消息福利池
    @POST("v1/activity/kabu/bonus/config")
    Object getKabuBonusConfig(@Body RequestBody requestBody, Continuation<? super BaseResponse<BonusConfig>> continuation);

    //幸运转盘上榜弹幕
    @POST("v1/activity/kabu/wish_coin/prize")
    Object getWishCoinPrize(@Body RequestBody requestBody, Continuation<? super BaseResponse<Prize>> continuation);

    //幸运转盘数据
    @POST("v1/activity/kabu/wish_coin/getTempData")
    Object getWishCoinTempData(@Body RequestBody requestBody, Continuation<? super BaseResponse<TempData>> continuation);

    //抽奖
    @POST("v1/box/raffle")
    Object drawRaffle(@Body RequestBody requestBody, Continuation<? super BaseResponse<RaffleBean>> continuation);

    /**
     * Room order list, decoded into OrderListBean.
     */
    @POST("v1/room/getOrderList")
    Object getOrderList(@Body RequestBody requestBody, Continuation<? super BaseResponse<OrderListBean>> continuation);

    /**
     * The data type is Empty, so the reply carries no order data. Any new order state has to be
     * fetched again through getOrderList.
     */
    @POST("v1/room/dispatchOrder")
    Object dispatchOrder(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Like dispatchOrder, this call's data type is Empty.
     */
    @POST("v1/room/setOrderStatus")
    Object setOrderStatus(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Room operation log, decoded into OpLogBean.
     */
    @POST("v1/room/getRoomOpLog")
    Object getRoomOpLog(@Body RequestBody requestBody, Continuation<? super BaseResponse<OpLogBean>> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segments in the base URL. The relative v1/ paths elsewhere keep those segments, so the two
     * forms reach the same URL only when the base URL has no path.
     */
    @POST("/v1/seat/setSeatRelation")
    Object setSeatRelation(@Body RequestBody requestBody, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Batch counterpart of getUserIntimacyList. It has its own BatchGetUserRelation reply type
     * instead of Relationships.
     */
    @POST("v1/user/batch_get_user_intimacy_list")
    Object batchGetUserIntimacyList(@Body RequestBody requestBody, Continuation<? super BaseResponse<BatchGetUserRelation>> continuation);

    /**
     * Single intimacy list, decoded into Relationships, the same type that relationship and
     * startPK declare.
     */
    @POST("v1/user/get_user_intimacy_list")
    Object getUserIntimacyList(@Body RequestBody requestBody, Continuation<? super BaseResponse<Relationships>> continuation);

    /**
     * The relations (CP, 闺蜜, 兄弟) of one user (user_id) with the other users' avatars, as the user card shows them.
     */
    @POST("v1/user/get_user_relation_list")
    Object relationship(@Body RequestBody requestBody, Continuation<? super BaseResponse<Relationships>> continuation);

    /**
     * startPK declares Relationships as its reply type, so its data is read through that bean's
     * fields.
     */
    @POST("v1/room/startPK")
    Object startPK(@Body RequestBody requestBody, Continuation<? super BaseResponse<Relationships>> continuation);

    /**
     * Log of new-user notifications, decoded into NewUserBean.
     */
    @POST("v1/login/getNewUserNotifyLogList")
    Object getNewUserNotifyLogList(@Body RequestBody requestBody, Continuation<? super BaseResponse<NewUserBean>> continuation);

    /**
     * The data is decoded into a HashMap from String to String instead of a bean. Keys and values
     * arrive as strings, so the caller must parse any numbers itself.
     */
    @POST("v1/seat/getSeatUserScoreList")
    Object getSeatUserScoreList(@Body RequestBody requestBody, Continuation<? super BaseResponse<HashMap<String, String>>> continuation);

    /**
     * Decoded into ContributeList, not the string map that getSeatUserScoreList returns.
     */
    @POST("v1/seat/getSeatUserScoreContributeList")
    Object getSeatUserScoreContributeList(@Body RequestBody requestBody, Continuation<? super BaseResponse<ContributeList>> continuation);

    /**
     * CP configuration, decoded into CpConfBean.
     */
    @POST("v1/room/getCpConf")
    Object getCpConf(@Body RequestBody requestBody, Continuation<? super BaseResponse<CpConfBean>> continuation);

    /**
     * Like setSeatRelation, the leading slash makes this path resolve from the host root rather
     * than from the base URL's path.
     */
    @POST("/v1/room/getCpList")
    Object getCpList(@Body RequestBody requestBody, Continuation<? super BaseResponse<CpListBean>> continuation);

    /**
     * Full room information as RoomInfoBean, the same type that several seat and admin calls above
     * reply with.
     */
    @POST("v1/room/getRoomInfo")
    Object getRoomInfo(@Body RequestBody requestBody, Continuation<? super BaseResponse<RoomInfoBean>> continuation);

    /**
     * Official notice list under the guild path. Its reply type, NoticeMessageData, comes from the
     * common bean package, not the room one.
     */
    @POST("v1/guild/getOfficialNoticeList")
    Object getOfficialNoticeList(@Body RequestBody requestBody, Continuation<? super BaseResponse<NoticeMessageData>> continuation);
}
