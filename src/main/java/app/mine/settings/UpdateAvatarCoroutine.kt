/*
 * Uploads an avatar path through mineApi and reports the outcome through two view model values.
 * avatarResult gets the data on code 200, and avatarError gets a message otherwise.
 * UpdateAvatarCoroutine wraps this so it can be run in a scope.
 */
package app.mine.settings

import app.mine.repository.UpdateAvatarRequest
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 更新头像
 */
suspend fun MineGeneralViewModel.updateAvatar(path:String){
    // A thrown error sets avatarError to a fixed text instead of the server's msg.
    mineApi.request(UpdateAvatarRequest(path, mineApi, null))
        .catch { avatarError.value = "网络异常" }
        .collect {
            if (it.code == 200) {
                // A 200 response with null data throws here.
                avatarResult.value = it.data!!
            } else {
                avatarError.value = it.msg
            }
        }
}

/** Updates the avatar, as a job for a coroutine scope. */
class UpdateAvatarCoroutine(
    private val viewModel: MineGeneralViewModel,
    private val path: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the path is the one given at construction.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.updateAvatar(path)
    }
}
