/*
 * Flow-builder block that calls queryBalance on the repository's API and emits that single
 * response. invoke casts the collector unchecked so run accepts any BaseResponse collector.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.Balance
import kotlinx.coroutines.flow.FlowCollector

class QueryBalanceRepoWork(private val repository: WalletRepository) : suspend (FlowCollector<BaseResponse<Balance>>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Balance>>) = run(collector as FlowCollector<BaseResponse<*>>)


    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val balance = repository.api().queryBalance()
        collector.emit(balance)
    }

}
