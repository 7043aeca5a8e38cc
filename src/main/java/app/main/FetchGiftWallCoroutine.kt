/*
 * Loads a gift-wall page, sending data to giftWallResult and failure text to giftWallError.
 */
package app.main

import app.common.async.LogUtils
import com.star.cosmo.main.ui.MainViewModel
import kotlinx.coroutines.flow.catch
import moduleinit.FetchGiftWallRequest

/** 获取礼物墙 */
suspend fun MainViewModel.fetchGiftWall(page: Int, size: Int) {
    // the request takes size first, then page
    lateApi.request(FetchGiftWallRequest(size = size, page = page, lateApi = lateApi)).catch {
        LogUtils.logError(it, "MineViewModel")
        // Thrown errors get a fixed network-error message rather than one from the server.
        giftWallError.value = "网络异常"
    }.collect { response ->
        if (response.code != 200) {
            giftWallError.value = response.msg
        } else {
            // A 200 with null data updates neither field.
            response.data?.let {
                giftWallResult.value = it
            }
        }
    }
}
