/*
 * Wraps each guild request as an object that implements a suspend function type, so Java callers
 * can pass it where a flow builder or a coroutine launch expects a block. The FlowCollector blocks
 * run one request and emit its answer into the collector they are given, either directly or by
 * forwarding a repository flow with emitAll. The CoroutineScope blocks ignore their scope and call
 * a function that works through the view model. The objects keep nothing beyond their constructor
 * arguments, so invoking one again repeats its request.
 */
package app.guild.requests

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.ApplyGuildItem
import com.star.cosmo.mine.bean.ApplyGuildParam
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.GuildDataEntity
import com.star.cosmo.mine.bean.GuildEntity
import com.star.cosmo.mine.bean.GuildFeedback
import com.star.cosmo.mine.bean.GuildMemberData
import com.star.cosmo.mine.bean.GuildStatistics
import com.star.cosmo.mine.bean.MyGuildItem
import com.star.cosmo.mine.bean.RoomTypeWrapper
import com.star.cosmo.mine.bean.SquareGuildListParam
import com.star.cosmo.mine.ui.guild.GuildViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.json.JSONObject

/*
 * The request blocks the guild jobs hand to GuildRepository.request (a flow block emitting the answer)
 * and to the view model's launch (a job over a coroutine scope), each running the request function of
 * the file of its name.
 */

/** Applies to create a guild (createGuild). */
class CreateGuildCoroutine(private val repository: GuildRepository, private val param: ApplyGuildParam) :
    suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) = collector.createGuild(repository, param)
}

/** Applies to join or leave a guild (joinGuild). */
class JoinGuildCoroutine(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) = collector.joinGuild(repository, params)
}

/** Lists the applications to a guild (fetchApplyList). */
class GuildApplyListFetch(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<GuildDataEntity<ApplyGuildItem>>>) -> Unit {
    /**
     * This is the fetchApplyList overload that takes the collector, repository and params;
     * GuildApplyListFragment calls a different one with the view model and guild id.
     */
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GuildDataEntity<ApplyGuildItem>>>) =
        fetchApplyList(collector, repository, params)
}

/** Lists the members of a guild (fetchGuildMember). */
class GuildMemberFetch(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<GuildMemberData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GuildMemberData>>) =
        fetchGuildMember(collector, repository, params)
}

/** Lists the notices of a guild (v1/guild/listGuildNotice). */
class GuildNoticeFetch(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<GuildDataEntity<GuildFeedback>>>) -> Unit {
    /**
     * Calls the api directly rather than through a named request function: repository.body turns
     * the JSON params into the RequestBody, and the single answer is emitted once.
     */
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GuildDataEntity<GuildFeedback>>>) =
        collector.emit(repository.api().listGuildNotice(repository.body(params)))
}

/** A page of the guild square (fetchGuildSquareList of the repository). */
class GuildSquareListSuspend(private val repository: GuildRepository, private val param: SquareGuildListParam) :
    suspend (FlowCollector<BaseResponse<GuildEntity>>) -> Unit {
    /**
     * emitAll forwards every value of the repository flow in order and returns when that flow
     * completes; an exception thrown by the flow passes on to whoever invoked this block.
     */
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GuildEntity>>) =
        collector.emitAll(repository.fetchGuildSquareList(param))
}

/** The statistics of a guild (fetchGuildStatistics of the repository). */
class GuildStatisticsSuspend(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<GuildStatistics>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GuildStatistics>>) =
        collector.emitAll(repository.fetchGuildStatistics(params))
}

/** The caller's guild (fetchMyGuildInfo of the repository). */
class MyGuildInfoSuspend(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<MyGuildItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<MyGuildItem>>) =
        collector.emitAll(repository.fetchMyGuildInfo(params))
}

/** Sets the category of a member's room (changeRoomCategory). */
class RoomCategoryChangeRequest(private val repository: GuildRepository, private val params: JSONObject) :
    suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) =
        changeRoomCategory(collector, repository, params)
}

/** Loads the statistics of one category of a guild, as a job for a coroutine scope. */
class GuildStatisticsFetch(
    private val guildId: Int,
    private val statisticsType: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val viewModel: GuildViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; guild, statistics category and the start and end times go on exactly
     * as given.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        fetchGuildStatistics(guildId, statisticsType, startTime, endTime, viewModel)
}

/** Loads a page of the guild square, as a job for a coroutine scope. */
class SquareGuildListBlock(private val viewModel: GuildViewModel, private val param: SquareGuildListParam) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchGuildSquareList(param)
}

/** Applies to join (action 1) or leave (action 2) a guild, as a job for a coroutine scope. */
class GuildIdRequestBlock(private val guildId: Int, private val action: Int, private val viewModel: GuildViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Builds a new ApplyJoinGuildCoroutine on every invocation and runs it in the same scope, so
     * guildId, action and viewModel reach it unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = ApplyJoinGuildCoroutine(guildId, action, viewModel).invoke(scope)
}

/** Hands the room categories' answer to the callback (RoomCategoryContinuation). */
suspend fun roomCategoryContinuation(activity: AppCompatActivity, response: BaseResponse<RoomTypeWrapper>, callback: Handler.Callback) {
    // invokeSuspend(Unit) is called directly with no completion, so the handling of the answer
    // runs inline in the calling coroutine.
    RoomCategoryContinuation(activity, response, callback, null).invokeSuspend(Unit)
}

/** Runs a request job in the view model's scope, in the form the Kotlin screens call (GuildDataFragment). */
fun GuildViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
