/*
 * Sends a couple-link check of the given type and stores the returned data in coupleLinkResult.
 */
package app.main

import app.common.async.LogUtils
import com.star.cosmo.main.ui.MainViewModel
import kotlinx.coroutines.flow.catch
import moduleinit.CheckCoupleRequest

/** 检查CP关系 */
suspend fun MainViewModel.checkCoupleLink(type: Int) {
    lateApi.request(CheckCoupleRequest(type = type, lateApi = lateApi)).catch {
        LogUtils.logError(it, "MineViewModel")
    }.collect { response ->
        if (response.code == 200) {
            // Non-200 codes or null data leave the previous value unchanged.
            response.data?.let {
                coupleLinkResult.value = it
            }
        }
    }
}
