/*
 * A suspend block that signs in with an account and a password through the view model's login
 * helper, which runs the repository call.
 */
package app.account.sms

import com.valtedor.account.ui.verify.SmsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signs in with an account (the phone) and its login password; the result goes to the view
 * model's loginData or errorMessage.
 */
class SmsLoginJob(
    private val viewModel: SmsViewModel,
    private val account: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository call is passed as a lambda, so it runs inside login rather than before
        // it.
        viewModel.login { viewModel.repository.login(account, password) }
    }
}
