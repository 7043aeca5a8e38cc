/*
 * Loads one page of backpack goods as a suspend lambda over a CoroutineScope, so a caller can
 * launch it directly. It builds a backpack request from the user id, type and page, runs it
 * through the view model's repository, and posts each emitted list or any error to the callback.
 */
package app.decoration.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class BackpackLoadCoroutine(
    private val viewModel: DecorationViewModel,
    private val userId: Int,
    private val type: Int,
    private val page: Int,
    private val callback: LiveRequestCallback<List<GoodsItem>>
) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(viewModel: DecorationViewModel, userId: Int, type: Int, page: Int, callback: LiveRequestCallback<List<GoodsItem>>, continuation: Continuation<*>?) : this(viewModel, userId, type, page, callback)

    /**
     * The scope is ignored; running the lambda just runs the load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // catch only sees errors thrown upstream of collect, so an exception thrown by postValue
        // inside collect is not caught and goes to the caller.
        viewModel.repository
            .request(BackpackRequestCoroutine(userId, type, page, viewModel.repository))
            .catch { callback.postValue(it) }
            .collect {
                callback.postValue(it)
            }
    }
}
