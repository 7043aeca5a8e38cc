/*
 * Supplies two ViewPager2 pages, each a TabFragment built with the same onTabSelected callback, so
 * either page reports tab choices to one handler.
 */
package app.room.seat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.room.tab.TabFragment

class TabPagerAdapter(
    activity: FragmentActivity,
    private val onTabSelected: (tabName: String) -> Unit
) : FragmentStateAdapter(activity) {

    private val fragments = ArrayList<Fragment>()
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment =  when (position) {
            0, 1 -> TabFragment.newInstance(onTabSelected)
            else -> null
        }
        if (fragment != null) {
            // Each new fragment is inserted into the list at the index equal to its page position.
            fragments.add(position, fragment)
        }
        return fragment as Fragment
    }
}
