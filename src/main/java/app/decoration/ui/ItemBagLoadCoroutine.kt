/*
 * Loads item bag contents of one type as a suspend lambda over a CoroutineScope. It runs an item
 * bag request through the view model's repository and posts each result, or any upstream error, to
 * the callback.
 */
package app.decoration.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.BoxItemBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ItemBagLoadCoroutine(
    private val viewModel: DecorationViewModel,
    private val type: Int,
    private val callback: LiveRequestCallback<BoxItemBean>
) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(viewModel: DecorationViewModel, type: Int, callback: LiveRequestCallback<BoxItemBean>, continuation: Continuation<*>?) : this(viewModel, type, callback)

    /**
     * The scope argument is not used; invoking the lambda only runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Results and failures share one callback, so its owner must tell a posted BoxItemBean
        // from a posted error.
        viewModel.repository
            .request(ItemBagRequestCoroutine(type, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect {
                callback.postValue(it)
            }
    }
}
