package app.mine.ui

import app.common.async.LogUtils

/**
 * Logs a failed user information request
 */
class GetUserInfoErrorBlock {

    /**
     * Logs under the MineViewModel tag so these entries group with that view model's logs.
     */
    suspend operator fun invoke(cause: Throwable) {
        LogUtils.logError(cause, "MineViewModel")
    }
}
