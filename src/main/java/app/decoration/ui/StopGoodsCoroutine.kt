/*
 * Sends a stop request for the given giftId and posts each emitted result, or any caught error, to
 * the given callback.
 */
package app.decoration.ui

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch

internal suspend fun DecorationViewModel.stopGoodsCoroutine(
    giftId: Int,
    getGoodsConfigCallBack: LiveRequestCallback<Empty>
) {
    repository.stopGoodsRequest(giftId)
        .catch { e -> getGoodsConfigCallBack.postValue(e) }
        .collect {
            getGoodsConfigCallBack.postValue(it)
        }
}
