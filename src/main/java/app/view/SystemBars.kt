/*
 * Sets a view's top margin to offset plus the status bar height, then reassigns the params so the
 * view lays out again; views without margin params are skipped.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils

/** Puts [view] [offset] px below the status bar (its top margin), for full-screen dialogs. */
fun adjustBySystem(offset: Int, view: View) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = offset + BarUtils.getStatusBarHeight()
    view.layoutParams = params
}
