/*
 * Shows the bind-channel dialog. The dialog's class is found by name at run time and built with a
 * callback; if the class is absent, the pop-up is skipped with a warning. When the dialog reports
 * an empty code, the callback calls closeChannel on the activity's view model.
 */
package com.star.cosmo.main.ui

import android.util.Log
import androidx.fragment.app.DialogFragment

/**
 * The main screen's bind-channel pop-up: shows app.common.async.BindChannelDialog and, when the
 * dialog goes away with no code typed, tells the server to stop popping it.
 */
object ChannelBindHelper {

    const val TAG = "BindChannelDialog"

    /** The dialog of the common module; looked up by name, since it is built only with that module's parts. */
    const val DIALOG_CLASS = "app.common.async.BindChannelDialog"

    fun show(activity: MainActivity) {
        val dialog = try {
            // The class needs a public constructor taking exactly OnChannelConfirmed and must be a
            // DialogFragment. NoSuchMethodException or ClassCastException goes on to the caller,
            // since only ClassNotFoundException is caught.
            Class.forName(DIALOG_CLASS).getConstructor(OnChannelConfirmed::class.java)
                .newInstance(OnChannelConfirmed(activity)) as DialogFragment
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "$DIALOG_CLASS is not in the build")
            return
        }
        // TAG is also the fragment tag that MainActivity looks up, so the dialog is not shown
        // twice.
        dialog.show(activity.supportFragmentManager, TAG)
    }

    /** BindChannelDialog's callback: an empty code means the pop-up was closed. */
    class OnChannelConfirmed(private val activity: MainActivity) : (String) -> Unit {
        override fun invoke(code: String) {
            // A non-empty code does nothing here.
            if (code.isEmpty()) {
                activity.viewModel.closeChannel()
            }
        }
    }
}
