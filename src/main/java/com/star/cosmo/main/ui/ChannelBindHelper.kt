package com.star.cosmo.main.ui

import app.common.async.BindChannelDialog

/**
 * The main screen's bind-channel pop-up: shows app.common.async.BindChannelDialog and, when the
 * dialog goes away with no code typed, tells the server to stop popping it.
 */
object ChannelBindHelper {

    const val TAG = "BindChannelDialog"

    fun show(activity: MainActivity) {
        BindChannelDialog(OnChannelConfirmed(activity)).show(activity.supportFragmentManager, TAG)
    }

    /** BindChannelDialog's callback: an empty code means the pop-up was closed. */
    class OnChannelConfirmed(private val activity: MainActivity) : (String) -> Unit {
        override fun invoke(code: String) {
            if (code.isEmpty()) {
                activity.viewModel.closeChannel()
            }
        }
    }
}
