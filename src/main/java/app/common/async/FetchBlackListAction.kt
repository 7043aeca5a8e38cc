/*
 * Suspend function object that loads the blacklist for a given type through the repository and
 * hands every outcome to a LiveRequestCallback rather than to view-model state. Emitted responses
 * are posted as they arrive. An exception thrown by the flow is caught before collect and posted
 * as the throwable itself, so the caller gets responses and errors through the same postValue
 * name.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class FetchBlackListAction(
    private val viewModel: CommonViewModel,
    private val type: Int,
    private val callback: LiveRequestCallback<List<BlackUser>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.request(
            FetchBlackListCoroutine(
                liveType = type,
                repository = viewModel.repository
            )
        ).catch {
            FetchBlackListErrorHandler(callback)(it)
        }.collect(
            FetchBlackListResultHandler(callback)
        )
    }

    class FetchBlackListResultHandler(
        private val callback: LiveRequestCallback<List<BlackUser>>
    ): FlowCollector<BaseResponse<List<BlackUser>?>> {

        override suspend fun emit(value: BaseResponse<List<BlackUser>?>) {
            callback.postValue(value)
        }
    }

    class FetchBlackListErrorHandler(
        private val callback: LiveRequestCallback<List<BlackUser>>
    ) {

        suspend operator fun invoke(throwable: Throwable) {
            callback.postValue(throwable)
        }
    }

}
