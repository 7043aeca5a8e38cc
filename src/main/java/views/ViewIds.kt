/*
 * Returns a view's id through a static call that Java code can make.
 */
package views

import android.view.View

/** The id of a clicked view, as the list click listeners switch on it. */
object ViewIds {
    @JvmStatic
    fun idOf(view: View): Int = view.id
}
