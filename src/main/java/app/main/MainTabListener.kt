/*
 * Handles tab changes for MainActivity. On selection it vibrates briefly, switches the view pager
 * to the tab's position without smooth scrolling and marks the tab's MainTabItemView as selected.
 * Position 3 also notifies MineFragment. Unselection clears the selected state, and reselection
 * does nothing.
 */
package app.main

import android.os.Build
import android.os.Vibrator
import android.util.Log
import app.base.BaseApplication
import com.google.android.material.tabs.TabLayout
import com.star.cosmo.main.ui.MainActivity
import com.star.cosmo.mine.ui.MineFragment
import feedback.VibrateHelper
import haptics.VibrationEffects
import top.hbsfes.tali.R
import widget.MainTabItemView

class MainTabListener (val activity: MainActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The vibrator is fetched again on each selection through AppHolder, which throws before
        // attachBaseContext has run.
        VibrateHelper.vibrator = BaseApplication.AppHolder.context.getSystemService("vibrator") as Vibrator
        // API 26 and above play the effect from VibrationEffects.oneShot; older versions vibrate
        // for 50 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            VibrateHelper.vibrator?.vibrate(VibrationEffects.oneShot())
        } else {
            VibrateHelper.vibrator?.vibrate(50L)
        }
        activity.binding.viewPager.setCurrentItem(tab.position, false)
        // If the tab has no custom view or lacks this id, the selection state is left unchanged.
        val tabItem = tab.customView?.findViewById<MainTabItemView>(R.id.main_item_tab)
        tabItem?.setItemSelected(true)
        if (tab.position == 3) {
            // The cast throws if mineFragment.value is null or not a MineFragment.
            val minefragment = activity.mineFragment.value as MineFragment
            Log.d("MineFragment", "fragmentChanged")
            minefragment.apply {
                // Inside apply, activity resolves to the fragment's own getActivity(), so
                // onFragmentChanged runs only while the fragment is attached.
                if (activity != null)
                    onFragmentChanged()
            }

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabItem = tab.customView?.findViewById<MainTabItemView>(R.id.main_item_tab)
        tabItem?.setItemSelected(false)
    }

}
