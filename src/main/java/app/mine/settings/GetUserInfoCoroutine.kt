/*
 * Fetches the user's profile through mineApi and stores its data in the view model's userInfo. The
 * extension function does the work, and GetUserInfoCoroutine wraps it as a suspend function that
 * can be launched in a coroutine scope.
 */
package app.mine.settings

import app.mine.repository.GetUserInfoRequest
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 获取用户信息
 */
suspend fun MineGeneralViewModel.getUserInfo(){

    // Failures from the request flow are caught and dropped, so userInfo keeps its previous value.
    mineApi.request(GetUserInfoRequest(mineApi, null))
        .catch {  }
        .collect {
            // This is assigned for each emitted response, whatever its code.
            userInfo.value = it.data
        }
}

/** Loads the user's profile, as a job for a coroutine scope. */
class GetUserInfoCoroutine(
    private val viewModel: MineGeneralViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.getUserInfo()
    }
}
