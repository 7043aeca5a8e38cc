/*
 * Builds the coroutine blocks the relationship screens launch on RelationshipViewModel to load one
 * page of a list. Each Load*Block holds the view model and a page. The fans, friends and following
 * blocks go through loadPage, which runs the fetch as a flow on the IO dispatcher. It then posts
 * either the rows or a message into that list's pair of LiveData. Those three blocks pass
 * RELATION_PAGE_SIZE, the same number VisitorListFragment compares against to find the last page.
 */
package relationship.ui

import app.mine.api.*
import app.common.async.LogUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.AttentionData
import com.star.cosmo.mine.bean.ContactData
import com.star.cosmo.mine.bean.FansData
import com.star.cosmo.mine.bean.VisitorData
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation
import org.json.JSONObject

/** Page size of the relationship lists. */
const val RELATION_PAGE_SIZE = 20

/**
 * Emits one page of the visitors (v1/relation/getGuestLog).
 */
class FetchVisitorsRequest(
    private val page: Int,
    private val size: Int,
    private val repository: RelationshipRepository,
) : suspend (FlowCollector<BaseResponse<ArrayList<VisitorData>>>) -> Unit {
    /**
     * Sends page and size as a JSON body, for example page 2 and size 20, and emits the one
     * response the API returns. The collector downstream decides what its code means.
     */
    override suspend fun invoke(collector: FlowCollector<BaseResponse<ArrayList<VisitorData>>>) {
        val json = JSONObject()
        json.put("page", page)
        json.put("size", size)
        collector.emit(repository.api().getGuestLog(repository.body(json)))
    }
}

/** Loads a page of the visitors into visitorList (launched from RelationshipTabFragment). */
class LoadVisitorsBlock(
    private val viewModel: RelationshipViewModel,
    private val page: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchVisitors(viewModel, page)
}

/** Loads a page of the visit log into visitorList. */
class LoadVisitLogBlock(
    private val viewModel: RelationshipViewModel,
    private val page: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchVisitLog(viewModel, page)
}

/** Loads a page of the fans into fansData, or the message into fansError. */
class LoadFansBlock(
    private val viewModel: RelationshipViewModel,
    private val page: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The lambda becomes the flow body that the repository runs on the IO dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadPage(viewModel.repository, viewModel.fansData, viewModel.fansError) {
        fetchFans(page, RELATION_PAGE_SIZE, viewModel.repository)
    }
}

/** Loads a page of the friends into contactsData, or the message into contactsError. */
class LoadContactsBlock(
    private val viewModel: RelationshipViewModel,
    private val page: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPage(viewModel.repository, viewModel.contactsData, viewModel.contactsError) {
        fetchContacts(page, RELATION_PAGE_SIZE, viewModel.repository)
    }
}

/** Loads a page of the followed users into attentionData, or the message into attentionError. */
class LoadAttentionsBlock(
    private val viewModel: RelationshipViewModel,
    private val page: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Its rows land in attentionData, which VisitorListFragment observes.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadPage(viewModel.repository, viewModel.attentionData, viewModel.attentionError) {
        fetchAttentions(page, RELATION_PAGE_SIZE, viewModel.repository)
    }
}

/**
 * Runs one list request: a 200 answer posts its rows (an empty list when data is null), any
 * other code its message, a failure "网络异常".
 */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> loadPage(
    repository: RelationshipRepository,
    data: MutableLiveData<ArrayList<T>>,
    error: MutableLiveData<String>,
    block: suspend FlowCollector<BaseResponse<*>>.() -> Unit,
) {
    // repository.request runs the block on IO, while catch and collect run in the calling
    // coroutine. Setting LiveData.value there requires that coroutine to be on the main thread.
    repository.request(block)
        .catch {
            LogUtils.logError(it, "MineViewModel")
            // Any exception from the request, a failed parse included, posts this fixed text and
            // leaves the rows as they were.
            error.value = "网络异常"
        }.collect {
            // A non-200 code, for example 401, posts msg and skips the rows. Observers therefore
            // see either rows or an error for one response, never both.
            if (it.code != 200) {
                error.value = it.msg
                return@collect
            }
            // The cast does not check element types. Null data, or data that is not an ArrayList,
            // becomes an empty list, and the fragment reads that as the last page.
            data.value = (it.data as? ArrayList<T>) ?: ArrayList()
        }
}
