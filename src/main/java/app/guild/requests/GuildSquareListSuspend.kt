/*
 * Cold flow: each collection calls the square list API once and emits the reply.
 */
package app.guild.requests

import com.star.cosmo.mine.bean.SquareGuildListParam
import kotlinx.coroutines.flow.flow

/** Suspend-flow for guild square list. */
internal fun GuildRepository.fetchGuildSquareList(param: SquareGuildListParam) = flow {
    emit(api().listGuildSquare(param))
}
