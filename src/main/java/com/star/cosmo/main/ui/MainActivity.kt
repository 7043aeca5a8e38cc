/*
 * Builds the main screen: a ViewPager2 with four lazily created pages, and a tab bar with one
 * custom tab view per title, whose selection MainTabListener handles. initViews sets up the pager
 * and the tabs, and initObservers shows the first-recharge and bind-channel dialogs when their
 * LiveData asks for them. initData starts both requests. The square and message pages come from
 * ARouter, with a blank fragment when nothing is registered.
 */
package com.star.cosmo.main.ui

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseViewModel
import app.home.HomeFragment2
import app.main.FirstChargeListener
import app.main.MainTabListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.main.databinding.MainActivityMainBinding
import com.star.cosmo.mine.ui.MineFragment
import mf.FirstChargeDialog
import top.hbsfes.tali.R
import userdata.UserSession
import widget.MainTabItemView

/**
 * The main screen: four pages (home, square, messages, mine) over a bottom tab bar. At start it
 * asks for the first-recharge packs (shown in a pop-up that hands on to the wallet) and whether to
 * pop the bind-channel dialog.
 */
@Route(path = "/module_main/MainActivity")
class MainActivity : Hilt_MainActivity<MainActivityMainBinding, BaseViewModel>() {

    /**
     * Created on first access by the default factory that Hilt_MainActivity chooses;
     * ChannelBindHelper reaches closeChannel through it.
     */
    val viewModel: MainViewModel by viewModels()

    val homeFragment: Lazy<Fragment> = lazy { HomeFragment2() }
    val squareFragment: Lazy<Fragment> = lazy { pageAt(SQUARE_PATH) }
    val messageFragment: Lazy<Fragment> = lazy { pageAt(MESSAGE_PATH) }
    val mineFragment: Lazy<Fragment> = lazy { MineFragment() }

    private val pages by lazy { listOf(homeFragment, squareFragment, messageFragment, mineFragment) }

    override fun createBinding(): MainActivityMainBinding = MainActivityMainBinding.inflate(layoutInflater)

    override fun initViews() {
        // Swiping is turned off, so pages change only through the tab bar.
        binding.viewPager.isUserInputEnabled = false
        // All four pages are kept alive, so switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = MainPagerAdapter(this)
        val titles = resources.getStringArray(R.array.main_tab_titles)
        // Titles, TAB_ICONS and TAB_ICONS_SELECTED are matched by index, so the titles array may
        // have at most four entries or the icon lookup throws.
        for (i in titles.indices) {
            val tabView = LayoutInflater.from(this).inflate(R.layout.main_tab_item, binding.tabLayout, false)
            val item = tabView.findViewById<MainTabItemView>(R.id.main_item_tab)!!
            item.setup(titles[i], TAB_ICONS[i], TAB_ICONS_SELECTED[i])
            // The first tab starts selected both in its view and in the tab bar, so the home page
            // and its tab agree at launch.
            item.setItemSelected(i == 0)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView), i == 0)
        }
        binding.tabLayout.addOnTabSelectedListener(MainTabListener(this))
    }

    override fun initObservers() {
        viewModel.firstCharge.observe(this) { charge ->
            UserSession.firstCharge = charge
            // The tag check keeps a second dialog from opening when the value is delivered again,
            // such as after the activity is recreated with the dialog restored.
            if (!charge.isNullOrEmpty() && supportFragmentManager.findFragmentByTag(FIRST_CHARGE_TAG) == null) {
                val dialog = FirstChargeDialog()
                dialog.firstCharge = charge
                dialog.itemSelectListener = FirstChargeListener(dialog)
                dialog.show(supportFragmentManager, FIRST_CHARGE_TAG)
            }
        }
        viewModel.channelPop.observe(this) { show ->
            if (show == true && supportFragmentManager.findFragmentByTag(ChannelBindHelper.TAG) == null) {
                ChannelBindHelper.show(this)
            }
        }
    }

    override fun initData() {
        viewModel.fetchFirstCharge()
        viewModel.fetchChannelPop()
    }

    /** A page another module registers under an ARouter path; an empty page until it exists. */
    private fun pageAt(path: String): Fragment =
        (ARouter.getInstance().build(path).navigation(this) as? Fragment) ?: Fragment()

    inner class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = pages.size

        // Returns the lazily built page for this position, in the order home, square, messages,
        // mine, which matches the tab order.
        override fun createFragment(position: Int): Fragment = pages[position].value
    }

    companion object {
        const val SQUARE_PATH = "/module_square/SquareFragment"
        const val MESSAGE_PATH = "/module_message/MessageFragment"
        const val FIRST_CHARGE_TAG = "FirstChargeDialog"

        val TAB_ICONS = intArrayOf(
            R.mipmap.main_tab_home, R.mipmap.main_tab_square, R.mipmap.main_tab_message, R.mipmap.main_tab_mine,
        )
        val TAB_ICONS_SELECTED = intArrayOf(
            R.mipmap.main_tab_home_selected, R.mipmap.main_tab_square_selected,
            R.mipmap.main_tab_message_selected, R.mipmap.main_tab_mine_selected,
        )
    }
}
