/*
 * Runs as a coroutine body that loads bills of one type: the repository runs a QueryBillWork as a
 * flow, and each response it emits, or any error thrown upstream, is posted to the live callback.
 */
package app.wallet

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.BillsData
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class QueryBillCoroutine(private val viewModel: WalletViewModel, private val type: Int, private val callback: LiveRequestCallback<BillsData>) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(viewModel: WalletViewModel, type: Int, callback: LiveRequestCallback<BillsData>, continuation: Continuation<*>?) : this(viewModel, type, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Because catch comes before collect, it only handles errors raised by the request flow,
        // not by the posting step.
        viewModel.repository.request(QueryBillWork(type, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }

}
