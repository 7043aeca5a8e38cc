/*
 * Submits a new nickname through mineApi. On code 200 it sets nicknameResult from the data; on any
 * other code, or a thrown error, it sets nicknameError. UpdateNicknameCoroutine runs this with the
 * nickname it was built with.
 */
package app.mine.settings

import app.mine.repository.UpdateNicknameRequest
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 修改昵称
 */
suspend fun MineGeneralViewModel.updateNickname(nickname:String) {
  // A failing flow sets nicknameError to a fixed text, not the server message.
  mineApi.request(UpdateNicknameRequest(nickname, mineApi, null))
      .catch { nicknameError.value = "网络异常" }
      .collect {
        if (it.code == 200) {
          // This throws if a 200 response has null data.
          nicknameResult.value = it.data!!
        } else {
          // Non-200 codes pass the server's msg through unchanged.
          nicknameError.value = it.msg
        }
      }
}

/** Updates the nickname, as a job for a coroutine scope. */
class UpdateNicknameCoroutine(
    private val viewModel: MineGeneralViewModel,
    private val nickname: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.updateNickname(nickname)
    }
}
