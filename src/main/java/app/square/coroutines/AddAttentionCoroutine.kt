/*
 * After a 300 ms pause, sends an AddAttention request through the repository; code 200 sets an
 * Empty on attentionResult, while any other code or thrown error sets a message on attentionMsg.
 */
package app.square.coroutines

import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

fun SquareRecommondViewModel.addAttention(param: AddAttentionParam) = launch {
    delay(300)
    repository.request(AddAttention(repository, param)).catch {
        it.printStackTrace()
        // Errors thrown upstream never reach collect, so only this fixed network-error text is
        // shown for them.
        attentionMsg.setValue("网络异常")
    }.collect {
        when (it.code) {
            200 -> {
                attentionResult.setValue(Empty())
            }
            else -> {
                attentionMsg.setValue(it.msg)
            }
        }
    }
}
