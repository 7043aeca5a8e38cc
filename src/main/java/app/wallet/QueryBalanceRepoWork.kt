package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class QueryBalanceRepoWork(private val repository: WalletRepository) {

    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        // Emits exactly one response per run; any API exception propagates to the collector's
        // caller.
        val balance = repository.api().queryBalance()
        collector.emit(balance)
    }

}
