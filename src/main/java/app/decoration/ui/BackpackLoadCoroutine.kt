package app.decoration.ui

import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class BackpackLoadCoroutine(
    private val viewModel: DecorationViewModel,
    private val type: Int,
    private val page: Int,
    private val size: Int,
    private val callback: LiveRequestCallback<List<GoodsItem>>
) {
    /**
     * Requests one page of backpack goods of the given type and size; a failure is posted to the
     * callback instead of being rethrown.
     */
    suspend fun load() {
        viewModel.repository
            .request(BackpackRequestCoroutine(type, page, size, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect {
                callback.postValue(it)
            }
    }
}
