/*
 * launch and send are shortcuts onto viewModelScope and postValue. The request classes are suspend
 * blocks that each emit one API response into a FlowCollector. SquareViewModel2.request takes such
 * a block and returns the Flow that the extensions at the end hand out, and the property
 * extensions only rename binding views.
 */
package app.square.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.room.binding.StateRefreshBinding
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.BannerList
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Runs a block in the view model's scope, as the square's request helpers start their work. */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.coLaunch(block = block)

/** Hands a value to the observers of a LiveData from any thread. */
fun <T> MutableLiveData<T>.send(value: T) = postValue(value)

/** The list and refresh views of the square's list layout, under the names the feed uses. */
val StateRefreshBinding.recyerview get() = list
val StateRefreshBinding.swipeRefreshLayout get() = refreshLayout

/** The banners of the square. */
class FetchBannersRequest(private val repository: SquareRepository) :
    suspend (FlowCollector<BaseResponse<BannerList>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<BannerList>>) {
        // There is one emit per invocation, so each collection of the resulting flow calls the API
        // once.
        collector.emit(repository.api.getBannerList())
    }
}

/** One page of the moments of the users followed. */
class FetchAttentionMomentsRequest(private val repository: SquareRepository, private val params: MomentListParam) :
    suspend (FlowCollector<BaseResponse<MomentsListData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<MomentsListData>>) {
        // params is sent as given, so the page asked for is fixed when the object is built.
        collector.emit(repository.api.getAttentionMomentList(params))
    }
}

/** Deletes one's own moment: {"moments_id": id}. */
class DeleteMomentRequest(
    private val momentId: Int,
    private val repository: SquareRepository,
    continuation: Continuation<*>?
) : suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        // put returns the same JSONObject, so for momentId 12 json is {"moments_id":12}, which
        // goes through repository.body to deleteMoment.
        val json = JSONObject().put("moments_id", momentId)
        collector.emit(repository.api.deleteMoment(repository.body(json)))
    }
}

/** Blacklists a user, as a request of the square repository. */
class AddBackList(
    private val userId: Int,
    private val repository: SquareRepository,
    continuation: Continuation<*>?
) : suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        // Every response of the addBackList flow is re-emitted here, so this block ends only when
        // that flow completes.
        addBackList(userId, repository).collect { collector.emit(it) }
    }
}

/** The comment screen's requests on the repository, each a cold flow of its one response. */
fun SquareViewModel2.addAttention(param: AddAttentionParam): Flow<BaseResponse<Empty>> =
    request(AddAttention(this, param))

fun SquareViewModel2.addBacklist(userId: Int): Flow<BaseResponse<Empty>> =
    request(AddBackList(userId, this, null))

/**
 * The bound reference to invoke adapts the request object to the block type that request takes.
 */
fun SquareViewModel2.deleteComment(momentsId: Int, commentId: Int): Flow<BaseResponse<Empty>> =
    request(DeleteCommentRepoCoroutine(momentsId, commentId, this)::invoke)
