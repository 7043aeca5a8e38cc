/*
 * Sends a purchase request for one goods id through the repository and passes each result or
 * thrown error to the callback. Unlike the scope-taking fetchers, it is a suspend function with no
 * arguments.
 */
package app.decoration.ui

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class BuyGoodsCoroutine(
    private val model: DecorationViewModel,
    private val goodsId: Int,
    private val callback: LiveRequestCallback<Empty>
) : suspend () -> Unit {

    /**
     * Invoking the object is the same as calling fetch.
     */
    override suspend fun invoke() = fetch()

    suspend fun fetch() {
        model.repository.request(BuyGoodsRequest(goodsId, model.repository))
            .catch { e ->
                callback.postValue(e)
            }
            .collect {
                callback.postValue(it)
            }
    }
}
