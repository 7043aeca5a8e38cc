/*
 * A shared singleton callback that ignores both its view and its tag.
 */
package interactionui

import android.view.View

/** The error state of the interaction list as it is: the error layout shows, nothing more. */
object DefaultStateBlock : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
    }
}
