/*
 * Supplies ten ViewPager2 pages from a list built once in the constructor. The list holds a gift
 * bag page, a box page, two pretty-number pages resolved by route with extra 1 and 2, and six
 * goods pages for categories 1, 2, 3, 6, 4 and 5.
 */
package app.decoration.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class DecorationPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * createFragment hands back these same instances rather than new ones, so the order of the
     * adds fixes the page order.
     */
    private val fragments = arrayListOf<Fragment>()
    init {
        fragments.add(GiftBagFragment().apply {
            category = 1
        })
        fragments.add(BoxFragment().apply {
            setCategory(1)
        })

        // navigation() resolves the route to an instance, and the cast throws if the route yields
        // no Fragment.
        fragments.add(
            ARouter.getInstance().build("/module_business/MyPrettyNumberFragment")
                .withInt("extraCommon", 1).navigation() as Fragment
        )
        fragments.add(
            ARouter.getInstance().build("/module_business/MyPrettyNumberFragment")
                .withInt("extraCommon", 2).navigation() as Fragment
        )

        fragments.add(DecorationGoodsFragment.newInstance(1))
        fragments.add(DecorationGoodsFragment.newInstance(2))
        fragments.add(DecorationGoodsFragment.newInstance(3))
        // Category 6 sits before 4 and 5, so page positions do not follow category numbers from
        // here on.
        fragments.add(DecorationGoodsFragment.newInstance(6))
        fragments.add(DecorationGoodsFragment.newInstance(4))
        fragments.add(DecorationGoodsFragment.newInstance(5))
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
