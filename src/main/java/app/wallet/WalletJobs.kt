/*
 * Wallet requests are suspend blocks that emit one response into a FlowCollector. launchWallet
 * runs such a block through the view model's repository inside viewModelScope, so the work is
 * cancelled with the view model. It then posts either the response or the thrown error to the
 * callback.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.NeedCertification
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Runs a wallet request block in the view model's scope and posts its answer, or the error it
 * failed with, to the callback (as ChargeListWork does for the charge list).
 */
fun <T> WalletViewModel.launchWallet(
    block: suspend (FlowCollector<BaseResponse<T>>) -> Unit,
    callback: LiveRequestCallback<*>
) {
    viewModelScope.launch {
        // catch placed before collect turns an exception from the request flow into a posted
        // value; it does not see errors thrown inside collect itself.
        repository.request<T> { block(this) }
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }
}

/** Asks whether the real-name check must come before a recharge. */
class NeedCertificationWork(private val repository: WalletRepository) :
    suspend (FlowCollector<BaseResponse<NeedCertification>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<NeedCertification>>) {
        collector.emit(repository.api().needCertification(repository.body(JSONObject())))
    }
}
