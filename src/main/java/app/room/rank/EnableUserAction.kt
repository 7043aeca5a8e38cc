/*
 * Runs one string command against a list row: "enable" sends the fragment's room id and the row's
 * user_id to the view model's enableUser, and other commands do nothing.
 */
package app.room.rank

import adapter.BaseItemAdapter
import com.star.cosmo.room.bean.OnlineUserBean
import kotlin.jvm.internal.Lambda

class EnableUserAction(
    val list: BaseItemAdapter<*, *>,
    val position: Int,
    val fragment: RankListFragment) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(s: String) {
        @Suppress("UNCHECKED_CAST")
        val item = (list.data as MutableList<OnlineUserBean.User>)[position]
        when (s) {
            "enable" -> {
                val viewModel = fragment.viewModel
                val idProvider = fragment.roomId
                viewModel.enableUser(idProvider, item.user_id)
            }
        }
    }
}
