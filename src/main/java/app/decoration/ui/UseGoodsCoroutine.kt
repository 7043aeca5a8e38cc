/*
 * Sends a use-goods request through the view model's repository and posts each emitted result, and
 * any error the flow throws, to the callback.
 */
package app.decoration.ui

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch

suspend fun DecorationViewModel.UseGoodsCoroutine(goodsId: Int,liveData:LiveRequestCallback<Empty>) {
    repository.request(UseGoodsRequest(goodsId,repository)).catch {
        liveData.postValue(it)
    }.collect {
        liveData.postValue(it)
    }
}
