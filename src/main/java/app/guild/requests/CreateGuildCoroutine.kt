/*
 * Sends the guild-creation request through the repository's API and emits its single response into
 * the enclosing flow collector.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.Empty

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.ApplyGuildParam
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponse<Empty>>.createGuild(repository: GuildRepository, param: ApplyGuildParam) {
    val response = repository.api().applyCreateGuild(param)
    emit(response)
}
