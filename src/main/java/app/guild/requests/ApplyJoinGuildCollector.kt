/*
 * Maps a join-guild response to view-model state: code 200 publishes an empty result to
 * joinResult, and any other code puts the response message into joinMessage.
 */
package app.guild.requests

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.FlowCollector

class ApplyJoinGuildCollector(private val viewModel:GuildViewModel):FlowCollector<BaseResponse<Empty>> {
    override suspend fun emit(response: BaseResponse<Empty>) {

        val code = response.code

        if(code ==200) {
            // The response data is ignored, so only the success signal reaches observers.
            viewModel.joinResult.value = Empty("")
        }else{
            viewModel.joinMessage.value = response.msg
        }
    }
}
