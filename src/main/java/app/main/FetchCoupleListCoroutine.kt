/*
 * Fetches one page of the couple list into coupleListResult, logging failures without telling the
 * caller.
 */
package app.main

import app.common.async.LogUtils
import com.star.cosmo.main.ui.MainViewModel
import kotlinx.coroutines.flow.catch
import moduleinit.FetchCoupleListRequest

/** 获取情侣列表 */
suspend fun MainViewModel.fetchCoupleList(page: Int) {
    // The second request argument is fixed at 1 whatever page is passed.
    lateApi.request(FetchCoupleListRequest(page = page, 1, lateApi = lateApi)).catch {
        LogUtils.logError(it, "MineViewModel")
    }.collect { response ->
        if (response.code == 200) {
            response.data?.let {
                coupleListResult.value = it
            }
        }
    }
}
