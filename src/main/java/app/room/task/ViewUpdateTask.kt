/*
 * Runnable that updates one of two views depending on kind. For a seat holder it sets the avatar
 * view's URL, loads the wave SVGA from it and hides the wave. Otherwise it sets the poster
 * activity's container height to the window height minus a 24dp margin and the toolbar height.
 */
package app.room.task

import android.graphics.Point
import android.view.WindowManager

import com.blankj.utilcode.util.Utils
import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.room.bean.DecorationBean
import com.star.cosmo.square.ui.PublishPosterActivity
import app.room.seat.SeatAdapter
import app.room.binding.SearchLayoutBinding
import ext.setVisible

// kind selects the action: 1 updates a seat's wave animation, any other value but 0 resizes the poster container
class ViewUpdateTask(val target : Any?, val kind : Int, val arg : Any?) : Runnable{
    override fun run() {
        when(kind){
            0 -> {
                target!!
                throw NullPointerException()
            }
            1 ->{

                target as DecorationBean.DecorationBeanItem?
                arg as SeatAdapter.SeatViewHolder
                val item = target
                // A null item gives an empty string, which is passed to both url and loadSvga.
                val url = item?.animation_path ?: ""
                val avatarView = arg.avatarView
                avatarView.url = url
                loadSvga(url, avatarView.svgaWave)
                avatarView.svgaWave.setVisible(false)

            }
            else->{
                target as PublishPosterActivity
                arg as SearchLayoutBinding
                val activity = target
                // If the window service is unavailable, the height falls back to -1, so
                // containHeight becomes negative.
                val windowManager = com.blankj.utilcode.util.Utils.getApp().getSystemService("window") as WindowManager?
                val windowHeight = if (windowManager == null) {
                    -1
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getSize(point)
                    point.y
                }
                // 24dp converted to pixels
                var dimensionPixelSize = (24.0f * activity.resources.displayMetrics.density + 0.5f).toInt()
                // This is read when the task runs, so it is 0 if the toolbar has not been laid out
                // yet.
                val toolbarHeight = arg.toolbar.height
                // For example, a 2340px window at density 3.0 gives (72 + 0.5).toInt() = 72 for
                // the margin, so a 168px toolbar leaves 2340 - 72 - 168 = 2100px.
                val containHeight = windowHeight - dimensionPixelSize - toolbarHeight
                val container = arg.container
                val layoutParams = container.layoutParams
                layoutParams.height = containHeight
                // Assigning layoutParams back requests a new layout, so the new height takes
                // effect.
                container.layoutParams = layoutParams

            }

        }
    }

}
