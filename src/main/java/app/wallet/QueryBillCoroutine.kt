package app.wallet

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.BillsData
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.catch

class QueryBillCoroutine(private val viewModel: WalletViewModel, private val type: Int, private val callback: LiveRequestCallback<BillsData>) {

    suspend fun run() {
        viewModel.repository.request(QueryBillWork(type, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }

}
