package app.wallet

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.WePay
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.catch

class ThirdPayOrderCoroutine(private val viewModel: WalletViewModel, private val type: Int,
                             private val payType: Int, private val callback: LiveRequestCallback<WePay>) {

    suspend fun run() {
        viewModel.repository.request(CreateOrderWork(type, payType, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }

}
