/*
 * A suspend block that sends a new login password and routes the server's message to one of two
 * view model fields.
 */
package app.account.sms

import com.valtedor.account.ui.verify.SmsViewModel
import event.ResultEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sets the signed-in user's login password: success goes to resultData, a refusal or a failure to
 * errorMessage.
 */
class SmsSubmitPasswordJob(
    private val viewModel: SmsViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null answer ends the job with nothing posted.
        val response = viewModel.answer { viewModel.repository.setLoginPassword(password) } ?: return
        // Only code 200 counts as success; any other code shows the server's msg as the error.
        if (response.code == 200) {
            viewModel.resultData.value = ResultEvent(response.msg)
        } else {
            viewModel.errorMessage.value = response.msg
        }
    }
}
