/*
 * Requests the breaking down of count items of one type, running as a no-argument suspend lambda.
 * The repository's flow result or any upstream error is posted to the callback.
 */
package app.decoration.ui

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.DecomposesBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ItemBreakLoadCoroutine(
    private val viewModel: DecorationViewModel,
    private val type: Int,
    private val count: Int,
    private val callback: LiveRequestCallback<DecomposesBean>
) : suspend () -> Unit {

    override suspend fun invoke() = load()

    suspend fun load() {
        // A new request is built on each load, so invoking the lambda twice sends the request
        // twice.
        viewModel.repository
            .request(ItemBreakRequestCoroutine(type, count, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect {
                callback.postValue(it)
            }
    }
}
