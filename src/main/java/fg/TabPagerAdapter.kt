/*
 * Supplies a ViewPager2 with exactly one page, a HomeFragment, so the home tab bar has a single
 * tab.
 */
package fg

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomeFragment

/** The home page's top tabs (R.array.home_tab_list): the party page. */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 1

    /**
     * Each call builds a new HomeFragment; with a count of one, only position 0 is ever requested.
     */
    override fun createFragment(position: Int): Fragment = HomeFragment()
}
