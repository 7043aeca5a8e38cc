package app.room.manager

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.OnlineUserBean
import kotlinx.coroutines.flow.Flow

/** One page of the room's users of [userGroup] (0 listeners, 1 admins, 2 kicked users), as a flow. */
fun ManagerSettingRoomRepository.FetchRankCoroutine(
    roomId: Int, page: Int, pageSize: Int, userGroup: Int
): Flow<BaseResponse<OnlineUserBean>> = RoomUserListCoroutine(roomId, userGroup, page, pageSize)
