/*
 * Runs as a coroutine body that creates a third-party pay order: the repository runs a
 * CreateOrderWork built from type and payType, and each WePay response, or any upstream error, is
 * posted to the live callback.
 */
package app.wallet

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.WePay
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class ThirdPayOrderCoroutine(private val viewModel: WalletViewModel, private val type: Int,
                             private val payType: Int, private val callback: LiveRequestCallback<WePay>) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(viewModel: WalletViewModel, type: Int, payType: Int, callback: LiveRequestCallback<WePay>, continuation: Continuation<*>?) : this(viewModel, type, payType, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // An error thrown while the request flow runs is posted as a value instead of ending the
        // caller's coroutine.
        viewModel.repository.request(CreateOrderWork(type, payType, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }

}
