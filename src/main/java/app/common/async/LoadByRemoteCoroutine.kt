/*
 * Fetches the user center remotely, publishes it to userCenterLiveData and saves it locally;
 * failures set a title only when isJudge is false.
 */
package app.common.async

import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 扩展CommonViewModel
 */
internal suspend fun CommonViewModel.loadByRemoteCoroutine(currentActivity: Int, isJudge: Boolean) {
    repository.request(FetchUserCenterRequest(currentActivity, repository))
        .catch {
            it.printStackTrace()
            if (!isJudge) {
                titleLiveData.setValue("网络异常")
            }

        }.collect {
            when (it.code) {
                200 -> {
                    // On code 200, data must be non-null, or the !! throws.
                    userCenterLiveData.setValue(it.data!!)
                    // The empty collect() is what runs the save, since the flow does nothing until
                    // collected.
                    localRepository.request(
                        SaveUserCenterRequest(
                            it.data!!
                        )
                    )
                        .collect()
                }
                else -> if (!isJudge) titleLiveData.setValue(it.msg)
            }
        }
}
