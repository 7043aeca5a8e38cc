/*
 * Fetches the same rank page for two user groups and emits the paired responses into the given
 * collector.
 */
package app.room.manager

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.OnlineUserBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

suspend fun ManagerSettingRoomRepository.CombinedDataCoroutine(
    flow: FlowCollector<Pair<BaseResponse<OnlineUserBean>, BaseResponse<OnlineUserBean>>>,
    roomId: Int, page: Int, pageSize: Int, userGroupA: Int, userGroupB: Int
) {
    val flow1 = FetchRankCoroutine(roomId, page, pageSize, userGroupA)
    val flow2 = FetchRankCoroutine(roomId, page, pageSize, userGroupB)
    // combine waits until both flows have emitted, then pairs each new value with the other flow's
    // latest one.
    flow1.combine(flow2) { rank1, rank2 -> Pair(rank1, rank2) }.collect { flow.emit(it) }
}
