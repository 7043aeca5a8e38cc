/*
 * Resizes a rank header's background on each global layout pass, using a height that is filled in
 * elsewhere, and then makes the header view visible.
 */
package app.room.rank

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import databinding.RankHeaderBinding
import kotlin.jvm.internal.Ref

class GlobalLayoutHeightAdjuster(
    val host: RankHeaderBinding,
    val heightRef: Ref.ObjectRef<Any?>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val bgView = host.bgView
        val lp = bgView.layoutParams as LinearLayout.LayoutParams
        // Once the background height is known, the background fills what the header leaves free.
        heightRef.element?.let {
            val headerView = host.headerView
            // For example, a stored height of 800 with a 200-pixel header gives the background a
            // height of 600; the stored value must be a Number.
            lp.height = (it as Number).toInt() - headerView.height
            bgView.layoutParams = lp
            headerView.visibility = View.VISIBLE
        }
    }

}
