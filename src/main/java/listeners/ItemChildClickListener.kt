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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * Row buttons of two lists: the block list ("remove" takes the user off it) and the profile album
 * (the add tile picks images, "delete" drops an image and saves the album).
 */
class ItemChildClickListener(private val target: Any) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (target) {
            is BlackListActivity -> if (view.id == R.id.remove) {
                val user = target.blackUsers[position]
                val viewModel = target.viewModel.value as CommonViewModel
                target.getLoadingDialog().toggleVisibility(true)
                MainScope().launch {
                    viewModel.removeBackListCoroutine(user.user_id, RemoveBlacklistCallback(target, position))
                }
            }

            is EditPersonalProfileActivity -> {
                val image = target.images[position]
                if (view.id == R.id.delete && image.id != -1) {
                    target.images.removeAt(position)
                    if (target.images.none { it.id == -1 }) {
                        target.images.add(com.star.cosmo.mine.bean.ImageUrlEntity(-1, android.net.Uri.EMPTY, ""))
                    }
                    adapter.notifyDataSetChanged()
                    target.saveAlbum()
                } else if (image.id == -1) {
                    target.pickImages(18)
                }
            }
        }
    }
}
