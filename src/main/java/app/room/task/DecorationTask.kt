/*
 * Runnable that applies a decoration's animation path to a room view, with kind choosing the view.
 * For a seat holder the path goes to the avatar frame. For the room fragment it goes to the live
 * center view, whose wave SVGA is loaded from that path and then hidden.
 */
package app.room.task


import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.room.bean.DecorationBean
import com.star.cosmo.room.ui.roombase.MainRoomFragment
import databinding.RoomGuestBinding
import app.room.seat.SeatAdapter
import ext.setVisible

// kind selects the action: 1 updates a seat's avatar frame, any other value but 0 updates the live center wave
class DecorationTask(val target : Any?, val kind : Int, val arg : Any?) : Runnable{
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
                // A null item still reaches setFrameUrl, with an empty string as the URL.
                val url = item?.animation_path ?: ""
                val avatarView = arg.avatarView
                avatarView.avatarFrameView.setFrameUrl(url)

            }
            else->{
                target as MainRoomFragment
                arg as DecorationBean.DecorationBeanItem?
                val item = arg

                // Nothing is updated unless the fragment is resumed, and the task does not retry
                // later.
                if (target.isResumed) {

                    val url = item?.animation_path ?: ""

                    // The cast assumes the fragment's binding is RoomGuestBinding; any other
                    // binding throws ClassCastException here.
                    val center = (target.binding as RoomGuestBinding).liveCenterView

                    center.url = url
                    loadSvga(url, center.svgaWave)

                    center.svgaWave.setVisible(false)

                }

            }

        }
    }

}
