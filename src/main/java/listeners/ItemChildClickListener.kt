package listeners

import android.view.View
import app.common.async.removeBackListCoroutine
import app.mine.settings.RemoveBlacklistCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.ui.CommonViewModel
import com.star.cosmo.mine.ui.settings.BlackListActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * Row buttons of the block list: "remove" takes the user off it.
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

        }
    }
}
