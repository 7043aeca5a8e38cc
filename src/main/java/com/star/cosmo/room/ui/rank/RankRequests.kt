/*
 * Holds the load coroutines behind RankViewModel's methods. Each class builds a JSON body from its
 * constructor values and sends it through the repository's api by way of ask. ask passes the data
 * to a callback on a 200 answer and otherwise writes the failure into message. Each load writes
 * its own LiveData field, so pages watching different fields see only their own results, while all
 * of them share message.
 */
package com.star.cosmo.room.ui.rank

import app.repository.BaseRepository
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.api.getCharmRank
import room.api.getAchievement
import room.api.getGuardianRank
import room.api.getLoveRank
import room.api.getRoomUserList
import room.api.removeKickOut
import room.api.contributionRank
import toast.ToastHelper

/** Runs one rank request; a failed one (code not 200, or no answer) leaves its message in RankViewModel.message. */
private suspend fun <T> RankViewModel.ask(call: suspend () -> BaseResponse<T>, onData: (T?) -> Unit) {
    try {
        val response = call()
        // On 200 the data is passed on even when it is null, so the callback may receive null.
        if (response.code == 200) {
            onData(response.data)
        } else {
            message.value = response.msg
        }
    } catch (e: Exception) {
        message.value = e.message
    }
}

/** One page of the room's users of a group (0 listeners, 1 admins, 2 kicked users) into RankViewModel.onlineUsers. */
class RoomUsersLoadCoroutine(
    private val model: RankViewModel,
    private val roomId: Int,
    private val page: Int,
    private val userGroup: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The page size is fixed at 20; for example, page 2 of group 1 sends room_id, user_group
        // 1, page 2 and page_size 20.
        val json = JSONObject().put("room_id", roomId).put("user_group", userGroup).put("page", page).put("page_size", 20)
        model.ask({ model.repository.api.getRoomUserList(BaseRepository.toRequestBody(json)) }) { model.onlineUsers.value = it }
    }
}

/** The room's charm rank (received gifts) of a period (2 today, 3 this week, 4 this month, 5 yesterday, 6 last week). */
class CharmRankLoadCoroutine(
    private val model: RankViewModel,
    private val type: Int,
    private val roomId: Int,
    private val period: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().put("type", type).put("room_id", roomId).put("date_type", period)
        model.ask({ model.repository.api.getCharmRank(BaseRepository.toRequestBody(json)) }) { model.charmRankList.value = it }
    }
}

/** The love gifts given in the room in a period, newest first. */
class LoveRankLoadCoroutine(
    private val model: RankViewModel,
    private val type: Int,
    private val roomId: Int,
    private val period: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().put("type", type).put("room_id", roomId).put("date_type", period)
        model.ask({ model.repository.api.getLoveRank(BaseRepository.toRequestBody(json)) }) { model.loveRankList.value = it }
    }
}

/** Lets a kicked-out user back into the room (v1/room/removeKickOut); the ban list then reloads. */
class EnableUserCoroutine(
    private val model: RankViewModel,
    private val roomId: Int,
    private val userId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().put("room_id", roomId).put("to_user_id", userId)
        // done tells success from failure: ask runs the callback only on a 200, and on failure it
        // has already put the reason into message, which the toast below shows.
        var done = false
        model.ask({ model.repository.api.removeKickOut(BaseRepository.toRequestBody(json)) }) {
            done = true
            ToastHelper.show(it)
            // Written on every success, even though the value is always true, because LiveData
            // notifies its observers on each set.
            model.refreshTrigger.value = true
        }
        if (!done) {
            ToastHelper.show(model.message.value)
        }
    }
}

/** A global rank (room 0: all rooms, else one room): 0 charm (received), 1 wealth (given, v1/rank/achievement), 2 guardians. */
class GlobalRankLoadCoroutine(
    private val model: RankViewModel,
    private val type: Int,
    private val roomId: Int,
    private val period: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One body serves all three types; only the endpoint changes.
        val body = BaseRepository.toRequestBody(JSONObject().put("room_id", roomId).put("date_type", period))
        val api = model.repository.api
        // Type 2, and any value other than 0 or 1, falls through to the guardian rank.
        when (type) {
            // All three branches write globalRank, so when loads overlap, the last answer to
            // arrive is the one shown.
            0 -> model.ask({ api.getCharmRank(body) }) { model.globalRank.value = it }
            1 -> model.ask({ api.getAchievement(body) }) { model.globalRank.value = it }
            else -> model.ask({ api.getGuardianRank(body) }) { model.globalRank.value = it }
        }
    }
}

/** Who gave the most in a room over a period (v1/rank/contribution), best first. */
class ContributionRankLoadCoroutine(
    private val model: RankViewModel,
    private val roomId: Int,
    private val period: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // RankLoadCoroutine calls the same endpoint, but this load sends room_id and date_type
        // instead of type and page, and it writes contributionRankList.
        val json = JSONObject().put("room_id", roomId).put("date_type", period)
        model.ask({ model.repository.api.contributionRank(BaseRepository.toRequestBody(json)) }) { model.contributionRankList.value = it }
    }
}
