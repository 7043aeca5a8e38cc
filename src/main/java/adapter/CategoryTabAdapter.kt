/*
 * Feeds the party page's ViewPager2 one fragment per room category, each built by
 * ItemClickListener.newInstance from that category's id.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.ItemClickListener
import com.star.cosmo.home.bean.RoomCategoryBeanItem

/** The party page's category pager: one room list (app.home.ItemClickListener) per category. */
class CategoryTabAdapter(
    activity: FragmentActivity,
    private val tabList: List<RoomCategoryBeanItem>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabList.size

    /**
     * Only the first page gets true as the second argument.
     */
    override fun createFragment(position: Int): Fragment = ItemClickListener.newInstance(tabList[position].id, position == 0)

    // Pages are keyed by category, so a refreshed category list rebuilds the pages that changed.
    override fun getItemId(position: Int): Long = tabList[position].id.toLong()

    /**
     * Checked against the current list, so the pager drops the fragments of categories that are
     * gone; ids are the category ids converted to Long.
     */
    override fun containsItem(itemId: Long): Boolean = tabList.any { it.id.toLong() == itemId }
}
