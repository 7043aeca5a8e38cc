package app.home

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.star.cosmo.home.bean.QuickMultipleEntity
import home.FootmarkProvider
import home.GlobalMsgProvider
import home.HeaderProvider

/**
 * The home list: on the first category, the header entries, the footmark row (my room / create
 * room) and the global message ticker above the rooms; on the others, the rooms only.
 */
class RoomListAdapter(
    onHeaderAction: (Int) -> Unit,
    onFootmarkClick: (Int) -> Unit,
    onGlobalMsgClick: (Int) -> Unit,
) : BaseProviderMultiAdapter<QuickMultipleEntity>(), LoadMoreModule {

    init {
        addProvider(HeaderProvider(onHeaderAction))
        addProvider(FootmarkProvider(onFootmarkClick))
        addProvider(GlobalMsgProvider(onGlobalMsgClick))
        addItemProvider(RoomProvider())
    }

    @Suppress("UNCHECKED_CAST")
    private fun addProvider(provider: BaseItemProvider<*>) {
        addItemProvider(provider as BaseItemProvider<QuickMultipleEntity>)
    }

    override fun getItemType(data: List<QuickMultipleEntity>, position: Int): Int = data[position].itemType
}
