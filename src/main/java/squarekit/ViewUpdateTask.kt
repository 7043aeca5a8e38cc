/*
 * Runnable that sets the publish container's height from the height of the window.
 */
package squarekit

import android.graphics.Point
import android.view.WindowManager
import app.room.binding.SearchLayoutBinding
import com.star.cosmo.square.ui.PublishPosterActivity

/**
 * Sizes the publish screen's container to the window less the toolbar and a 24 dp inset (kind 2,
 * posted once the toolbar is laid out). The same as the poster branch of app.room.task.ViewUpdateTask,
 * which is not in the build while the seat classes it also handles are missing.
 */
class ViewUpdateTask(val target: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        // target and arg must be the activity and its binding, or these casts throw; kind isn't
        // read here.
        val activity = target as PublishPosterActivity
        val binding = arg as SearchLayoutBinding
        val windowManager = activity.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager?
        val windowHeight = windowManager?.let { Point().also { p -> it.defaultDisplay.getSize(p) }.y } ?: -1
        // Converts dp to px with rounding: 24 dp at density 3 gives 72 px.
        val inset = (24.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
        val layoutParams = binding.container.layoutParams
        // For example, a 2340 px window with a 72 px inset and a 168 px toolbar gives 2100.
        layoutParams.height = windowHeight - inset - binding.toolbar.height
        binding.container.layoutParams = layoutParams
    }
}
