/*
 * Loads the user backpack and sends both errors and responses to the callback, so the caller is
 * told either way.
 */
package app.common.async

import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.flow.catch

/**
 * 扩展CommonViewModel
 * 加载用户背包
 */
internal suspend fun CommonViewModel.loadUserBackpackCoroutine(
    currentActivity: Int,
    callback: LiveRequestCallback<MutableList<GoodsItem>>
) {
    repository.request(FetchBackpackRequest(currentActivity, repository))
        .catch {
            // The throwable itself is posted, so the callback can report the failure.
            callback.postValue(it)
            it.printStackTrace()
        }.collect {
            callback.postValue(it)
        }
}
