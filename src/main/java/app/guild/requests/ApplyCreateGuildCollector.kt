/*
 * Turns a create-guild response into view-model state: a 200 code publishes a result to
 * dismissResult, and any other code publishes the response message to messageText.
 */
package app.guild.requests

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.FlowCollector

class ApplyCreateGuildCollector(private val viewModel:GuildViewModel):FlowCollector<BaseResponse<Empty>> {
    override suspend fun emit(response: BaseResponse<Empty>) {

        val code = response.code

        if(code ==200){
            // On success, a response with no data still publishes an empty result, so
            // dismissResult is set for every 200 code.
            if(response.data==null){
                viewModel.dismissResult.value = Empty("")
            }else{
                viewModel.dismissResult.value = response.data!!
            }
        }else{
            viewModel.messageText.value = response.msg
        }

    }
}
