/*
 * Suspend block that asks the repository to send the code and reports through the callback, which
 * gets either the exception or the response, never both.
 */
package sms

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.valtedor.account.ui.verify.SmsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends an SMS code to [phone] (the new mobile) and posts the answer, or the failure, to the
 * callback.
 */
class SendSmsCodeRequest(
    private val viewModel: SmsViewModel,
    private val phone: String,
    private val callback: LiveRequestCallback<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            viewModel.repository.sendSmsCode(phone)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure goes to the callback and the block stops here.
            callback.postValue(e)
            return
        }
        callback.postValue(response)
    }
}
