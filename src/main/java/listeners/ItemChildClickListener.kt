package listeners

import android.view.View
import app.common.async.removeBackListCoroutine
import app.mine.settings.RemoveBlacklistCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.ui.CommonViewModel
import com.star.cosmo.mine.ui.settings.BlackListActivity
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity
import com.star.cosmo.mine.bean.ImageUrlEntity
import android.net.Uri
import databinding.EditPersonalProfileBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * Row buttons of the block list ("remove" takes the user off it) and of the profile editor's album
 * (the add tile opens the picker for the free slots; "delete" drops the picture and the album is
 * sent again once no other delete follows within 800 ms).
 */
class ItemChildClickListener(private val target: Any) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (target) {
            is BlackListActivity -> if (view.id == R.id.remove) {
                // position indexes blackUsers directly, so the adapter rows and that list must
                // stay in the same order.
                val user = target.blackUsers[position]
                val viewModel = target.viewModel.value as CommonViewModel
                target.getLoadingDialog().toggleVisibility(true)
                // MainScope runs on the main thread and is not tied to the activity's lifecycle;
                // the callback gets the position so it can act on that row.
                MainScope().launch {
                    viewModel.removeBackListCoroutine(user.user_id, RemoveBlacklistCallback(target, position))
                }
            }
            is EditPersonalProfileActivity -> {
                val images = target.images
                // Only a tap on the add tile's image (id -1) opens the picker; a tap on a real
                // picture's image fails both checks and does nothing.
                if (view.id == R.id.image && images[position].id == -1) {
                    target.pickImages(18)
                } else if (view.id == R.id.delete) {
                    // The last entry is read before removeAt, so it tells whether the album was
                    // full before this delete.
                    val last = images.last()
                    target.adapter.removeAt(position)
                    // a full album had no add tile: it comes back now that a slot is free
                    if (last.id != -1) {
                        target.adapter.addData(ImageUrlEntity(-1, Uri.EMPTY, ""))
                    }
                    // Counts the entries other than the add tile; for example, five pictures plus
                    // the add tile give (5/6).
                    val count = images.count { it.id != -1 }
                    (target.binding as EditPersonalProfileBinding).spaceNumber.text = "空间封面图 ($count/6)"
                    // Clearing the handler first drops a save queued by an earlier delete, so
                    // three deletes within 800 ms cause one saveAlbum, 800 ms after the last.
                    target.handler.removeCallbacksAndMessages(null)
                    target.handler.postDelayed({ target.saveAlbum() }, 800L)
                }
            }
        }
    }
}
