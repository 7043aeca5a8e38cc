/*
 * Loads one page of visit logs, twenty entries per page, and stores the result in the view model's
 * visitorList, or a message in visitorMessage on error.
 */
package relationship.ui

import app.mine.api.*
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel
import app.common.async.LogUtils
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun fetchVisitLog(viewModel: RelationshipViewModel, page: Int) {
    viewModel.repository.request {
        val json = JSONObject()
        json.put("page", page)
        json.put("size", 20)
        val api = viewModel.repository.api()
        val body = viewModel.repository.body(json)
        val response = api.getVisitLog(body)
        emit(response)
    }.catch {
        // Only exceptions thrown upstream, such as by the API call, reach this handler, and it
        // sets a fixed message.
        LogUtils.logError(it, "MineViewModel")
        viewModel.visitorMessage.value = "网络异常"
    }.collect {
        // A non-200 code keeps the old list and shows the server's msg instead.
        if (it.code != 200) {
            viewModel.visitorMessage.value = it.msg
            return@collect
        }
        viewModel.visitorList.value = it.data!!
    }
}
