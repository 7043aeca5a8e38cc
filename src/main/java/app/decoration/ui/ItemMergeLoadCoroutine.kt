/*
 * Requests the merging of count items of one type, running as a no-argument suspend lambda. Each
 * composed result, or any upstream error, is posted to the callback.
 */
package app.decoration.ui

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.ComposesBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ItemMergeLoadCoroutine(
    private val viewModel: DecorationViewModel,
    private val type: Int,
    private val count: Int,
    private val callback: LiveRequestCallback<ComposesBean>
) : suspend () -> Unit {

    override suspend fun invoke() = load()

    suspend fun load() {
        // catch covers only errors thrown before collect, so a failure inside postValue reaches
        // the caller.
        viewModel.repository
            .request(ItemMergeRequestCoroutine(type, count, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect {
                callback.postValue(it)
            }
    }
}
