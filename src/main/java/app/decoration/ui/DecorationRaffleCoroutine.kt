/*
 * Sends the raffle request for an order and posts either each emitted result or the caught error
 * to the given callback.
 */
package app.decoration.ui

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RaffleBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch

internal suspend fun DecorationViewModel.raffleCoroutine(
    orderId: Int, payId: Int, orderType: Int,
    rechargeCallBack: LiveRequestCallback<RaffleBean>
) {
    // catch only handles upstream failures, so both outcomes reach the same callback.
    repository.raffleRequest(orderId, payId, orderType)
        .catch { e -> rechargeCallBack.postValue(e) }
        .collect {
            rechargeCallBack.postValue(it)
        }
}
