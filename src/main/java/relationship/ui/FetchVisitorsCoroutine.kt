/*
 * Loads a page of visitors through FetchVisitorsRequest, twenty per page, and writes either the
 * visitor list or an error message into the view model.
 */
package relationship.ui

import com.star.cosmo.mine.ui.relationship.RelationshipViewModel
import app.common.async.LogUtils
import kotlinx.coroutines.flow.catch

suspend fun fetchVisitors(viewModel: RelationshipViewModel, page: Int) {
    viewModel.repository.request(FetchVisitorsRequest(page = page, size = 20, repository = viewModel.repository))
        .catch {
            LogUtils.logError(it, "MineViewModel")
            viewModel.visitorMessage.value = "网络异常"
        }.collect {
            // Non-200 replies leave visitorList untouched.
            if (it.code != 200) {
                viewModel.visitorMessage.value = it.msg
                return@collect
            }
            viewModel.visitorList.value = it.data!!
        }
}
