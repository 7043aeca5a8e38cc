/*
 * Sends a close-channel-dialog request; errors are only logged and the response is discarded, so
 * the caller gets no result.
 */
package app.main

import app.common.async.LogUtils
import com.star.cosmo.main.ui.MainViewModel
import kotlinx.coroutines.flow.catch
import moduleinit.CloseChannelRequest

/** 关闭频道弹窗 */
suspend fun MainViewModel.closeChannelDialog() {
    lateApi.request(CloseChannelRequest(lateApi = lateApi)).catch {
        LogUtils.logError(it, "MineViewModel")
    }.collect {
        // the response is ignored
    }
}
