/*
 * Sends the TabConfigProvider request through the holder and prints any thrown error.
 * GetUserIsLiveRoomCollector reads the room id from each response.
 */
package app.mine.ui

import com.star.cosmo.mine.ui.MineViewModel
import kotlinx.coroutines.flow.catch

/**
 * 获取用户是否开启直播间
 */
class GetUserIsLiveRoomBlock(private val viewModel: MineViewModel) {

    suspend operator fun invoke() {
        viewModel.apiHolder
            .request(TabConfigProvider(viewModel.apiHolder))
            .catch { GetUserIsLiveRoomErrorBlock()(it) }
            .collect(GetUserIsLiveRoomCollector(viewModel))
    }
}
