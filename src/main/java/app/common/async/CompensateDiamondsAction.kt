/*
 * Suspend function object that asks the view model's repository for a diamond compensation and
 * publishes the outcome on emptyResponseLiveData. Each response the flow emits is written
 * unchanged by the result handler. An exception from the flow is caught before collect and turned
 * by the error handler into a response with code 999 carrying the error's message.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CompensateDiamondsAction(
    private val viewModel: CommonViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.request(
            CompensateDiamondsCoroutine(viewModel.repository)
        ).catch {
            CompensateDiamondsErrorHandler(viewModel)(it)
        }.collect(
            CompensateDiamondsResultHandler(viewModel)
        )
    }

    class CompensateDiamondsResultHandler(
        private val viewModel: CommonViewModel
    ): FlowCollector<BaseResponse<String?>> {

        override suspend fun emit(value: BaseResponse<String?>) {
            viewModel.emptyResponseLiveData.value = value
        }
    }

    class CompensateDiamondsErrorHandler(
        private val viewModel: CommonViewModel
    ) {

        suspend operator fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
            // A null localized message becomes an empty string, so the error response always
            // carries a msg.
            viewModel.emptyResponseLiveData.value = BaseResponse(
                null,
                999,
                throwable.localizedMessage ?: "",
                0,
                0
            )
        }

    }

}
