/*
 * Block for launching a room list load on HomeViewModel: invoke hands page, pageSize and the
 * callback to loadRooms with the flag set to false.
 */
package app.home

import com.star.cosmo.home.ui.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of a category's room list: the next page of [pageSize] rooms of the category the
 * list page stands for ([page], the pager page, is the category id). [callback] is told whether more
 * rooms follow (null on failure).
 */
class FetchRoomListTask(
    val viewModel: HomeViewModel,
    val pageSize: Int,
    val page: Int,
    val callback: (Boolean?) -> Unit,
    completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes false where ItemClickListener.loadFirstPage passes true; as seen from here, that
        // flag is the only difference between the two loads.
        viewModel.loadRooms(page, pageSize, false, callback)
    }
}
