/*
 * Runs the user info request through the holder. GetUserInfoErrorBlock logs any thrown error, and
 * GetUserInfoCollector receives each response.
 */
package app.mine.ui

import com.star.cosmo.mine.ui.MineViewModel
import kotlinx.coroutines.flow.catch

class GetUserInfoBlock(
    private val viewModel: MineViewModel,
) {
    /**
     * 获取用户相关信息
     */
    suspend operator fun invoke() {
        viewModel.apiHolder
            .request(GetUserInfoRequest(viewModel.apiHolder))
            .catch { GetUserInfoErrorBlock()(it) }
            .collect(GetUserInfoCollector(viewModel))
    }
}
