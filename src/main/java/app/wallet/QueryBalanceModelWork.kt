/*
 * Queries the wallet balance inside a coroutine and posts each result, or any upstream error, to a
 * LiveRequestCallback. The repository builds the flow from a QueryBalanceRepoWork. The Java-facing
 * constructor ignores its continuation.
 */
package app.wallet

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.Balance
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class QueryBalanceModelWork(private val viewModel: WalletViewModel, private val callback: LiveRequestCallback<Balance>) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(viewModel: WalletViewModel, callback: LiveRequestCallback<Balance>, continuation: Continuation<*>?) : this(viewModel, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Because catch precedes collect, a failure is delivered to the callback instead of
        // propagating out of run.
        viewModel.repository.request(QueryBalanceRepoWork(viewModel.repository)).catch { callback.postValue(it) }.collect {
            callback.postValue(it)
        }
    }

}
