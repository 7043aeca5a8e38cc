/*
 * Suspend function object that asks the repository for the app version and routes the result to
 * versionLiveData or stringLiveData. The result handler picks among three cases by code and data.
 * The error handler logs, then reports either the throwable's own message or, for an HTTP error,
 * the msg parsed from the error body.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.Version
import com.star.cosmo.common.ui.CommonViewModel
import app.common.json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException

class FetchAppVersionAction(
    private val viewModel: CommonViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.request(
            FetchAppVersionCoroutine(viewModel.repository)
        ).catch {
            FetchAppVersionErrorHandler(viewModel)(it)
        }.collect(
            FetchAppVersionResultHandler(viewModel)
        )
    }

    class FetchAppVersionResultHandler(
        private val viewModel: CommonViewModel
    ): FlowCollector<BaseResponse<Version?>> {

        override suspend fun emit(value: BaseResponse<Version?>) {
            // A 200 with data publishes the version; a 400 without data publishes a Version built
            // from empty and zero fields; any other combination, such as 200 with null data, shows
            // msg instead.
            if (value.code == 200 && value.data != null) {
                value.data?.let {
                    viewModel.versionLiveData.value = it
                }
            } else if (value.code == 400 && value.data == null) {
                viewModel.versionLiveData.value = Version("", "", "", 0, "", 0, 0, "")
            } else {
                viewModel.stringLiveData.value = value.msg
            }
        }
    }

    class FetchAppVersionErrorHandler(
        private val viewModel: CommonViewModel
    ) {

        suspend operator fun invoke(throwable: Throwable) {
            LogUtils.logError(throwable, viewModel.TAG)
            // Errors other than HTTP errors, such as network failures, report their own message.
            val exception = throwable as? HttpException
            if (exception == null) {
                viewModel.stringLiveData.value = throwable.message ?: throwable.toString()
                return
            }
            // Parsed as the raw BaseResponse class only to read msg; a missing response or body is
            // passed on as null.
            val result = JsonUtils.fromJson(
                exception.response()?.errorBody()?.string(),
                BaseResponse::class.java
            )
            viewModel.stringLiveData.value = result.msg
        }

    }

}
