/*
 * Registers one row provider per item type, and the library picks each row's provider by that
 * entity's own itemType. The header and footmark providers are looked up by class name and
 * skipped, with a warning, when their class is absent, so callers use shows to check that a row
 * type has a provider before adding such entries.
 */
package app.home

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.star.cosmo.home.bean.QuickMultipleEntity
import android.util.Log
import home.GlobalMsgProvider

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
        // The header and footmark rows share their click listeners with room screens, so they are
        // built only once those screens' parts are in the build.
        addProvider(HEADER_PROVIDER, onHeaderAction)
        addProvider(FOOTMARK_PROVIDER, onFootmarkClick)
        addItemProvider(asProvider(GlobalMsgProvider(onGlobalMsgClick)))
        addItemProvider(RoomProvider())
    }

    /** Whether rows of this type can be shown. */
    fun shows(itemType: Int): Boolean = getItemProvider(itemType) != null

    private fun addProvider(className: String, onClick: (Int) -> Unit) {
        val provider = try {
            // The class needs a public constructor taking one Function1, which gets the click
            // callback; only a missing class is caught, so a missing constructor or one that
            // throws fails the adapter's construction.
            Class.forName(className).getConstructor(Function1::class.java).newInstance(onClick)
        } catch (e: ClassNotFoundException) {
            Log.w("RoomListAdapter", "$className is not in the build")
            // Returning here leaves that row type unregistered, so shows answers false for it.
            return
        }
        addItemProvider(asProvider(provider as BaseItemProvider<*>))
    }

    @Suppress("UNCHECKED_CAST")
    private fun asProvider(provider: BaseItemProvider<*>) = provider as BaseItemProvider<QuickMultipleEntity>

    companion object {
        const val HEADER_PROVIDER = "home.HeaderProvider"
        const val FOOTMARK_PROVIDER = "home.FootmarkProvider"
    }

    override fun getItemType(data: List<QuickMultipleEntity>, position: Int): Int = data[position].itemType
}
