/*
 * Requests the report reasons once and writes them to reportList only when the response code is
 * 200, using an empty list when the data is null.
 */
package app.common.async

import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

/** Loads the reasons a user can be reported for into the view model's reportList. */
class LoadReportDataJob(
    private val viewModel: CommonViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        repository.request<List<String>> {
            emit(repository.api.reportList(repository.body(JSONObject())))
        }.catch {
            // A failure is printed and otherwise dropped, so reportList keeps its old value.
            it.printStackTrace()
        }.collect {
            if (it.code == 200) {
                viewModel.reportList.value = it.data ?: emptyList()
            }
        }
    }
}
