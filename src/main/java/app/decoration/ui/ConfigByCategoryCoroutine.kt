/*
 * Asks the repository for the configs of one category and passes each emitted result to the
 * callback. If the flow throws, catch sends the exception to that same callback, so the caller
 * sees data and errors in one place.
 */
package app.decoration.ui

import kotlinx.coroutines.CoroutineScope

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ConfigByCategoryCoroutine(
    private val model: DecorationViewModel,
    private val categoryId: Int,
    private val callback: LiveRequestCallback<ConfigsByCategoryBean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used, and invoking the object simply runs fetch.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        model.repository.request(ConfigByCategoryRequest(categoryId, model.repository))
            .catch { e ->
                callback.postValue(e)
            }
            .collect {
                callback.postValue(it)
            }
    }
}
