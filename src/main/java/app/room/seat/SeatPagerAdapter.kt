/*
 * Supplies the two pages of a ViewPager2: position 0 is a new CreateRoomFragment and position 1 a
 * new WishBgFragment, each built when createFragment is called.
 */
package app.room.seat

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.room.create.CreateRoomFragment
import app.room.create.WishBgFragment
import java.lang.ref.WeakReference

class SeatPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Weak references let fragments dropped by the pager be collected even though this list still
     * records them.
     */
    private val fragmentRefs = ArrayList<WeakReference<Fragment>>()
    override fun getItemCount(): Int {
        return 2
    }
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> CreateRoomFragment.newInstance()
            1 -> WishBgFragment.newInstance()
            else -> null
        }
        if (fragment != null) {
            fragmentRefs.add(WeakReference(fragment))
        }
        // Only positions 0 and 1 occur because getItemCount returns 2; any other position would
        // leave null and make this cast fail.
        return fragment as Fragment
    }
}
