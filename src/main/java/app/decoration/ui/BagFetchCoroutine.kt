/*
 * Runs the paged bag request through the view model's repository and sends every emitted result,
 * or any thrown error, to the callback with postValue. Because it is a suspend function of a
 * CoroutineScope, it can be passed straight to a launcher.
 */
package app.decoration.ui

import kotlinx.coroutines.CoroutineScope

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.GiftListBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class BagFetchCoroutine(
    private val model: DecorationViewModel,
    private val page: Int,
    private val callback: LiveRequestCallback<GiftListBean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored, and the call just runs fetch.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        model.repository.request(BagRequest(page, model.repository))
            .catch { e ->
                callback.postValue(e)
            }
            .collect {
                callback.postValue(it)
            }
    }
}
