/*
 * Loads the charge list for a given type inside a coroutine and hands every outcome to a
 * LiveRequestCallback. invoke only delegates to run. The Java-facing constructor ignores its
 * continuation argument.
 */
package app.wallet

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class ChargeListWork(private val viewModel: WalletViewModel, private val type: Int, private val callback: LiveRequestCallback<ChargeList>) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(viewModel: WalletViewModel, type: Int, callback: LiveRequestCallback<ChargeList>, continuation: Continuation<*>?) : this(viewModel, type, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // catch sits before collect, so a failure in the repository's flow is posted as a value
        // instead of cancelling the coroutine. Successes and errors reach the same callback.
        viewModel.repository.request(ChargeListCoroutine(type, viewModel.repository)).catch { callback.postValue(it) }.collect {
            callback.postValue(it)
        }
    }

}
