/*
 * Follows a user after a 300 ms delay by collecting repository.attention(userId). A 200 response
 * passes its data to attentionResult, and any other code passes msg to errorMessage. Flow
 * exceptions are logged, and a fixed message goes to errorMessage.
 */
package app.main

import com.star.cosmo.main.ui.MainViewModel
import com.star.cosmo.mine.bean.Empty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import app.common.async.LogUtils

internal suspend fun MainViewModel.attentionCoroutine(userId: Int) {
    delay(300)
    repository.attention(userId).catch {
        LogUtils.logError(it, "MineViewModel")
        errorMessage.setValue("网络异常")
    }.collect {
        when (it.code) {
            200 -> {
                (it.data as Empty?)?.let {
                    attentionResult.setValue(it)
                }
            }
            else -> {
                errorMessage.setValue(it.msg)
            }
        }

    }
}
