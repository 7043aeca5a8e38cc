/*
 * A CoordinatorLayout behavior that slides its child view downward as a sibling AppBarLayout
 * collapses. Each layout pass caches the toolbar and sets the child's top margin so that the child
 * sits at the bottom of the parent. Each later app bar move then recomputes the child's vertical
 * translation from the app bar's offset.
 */
package com.star.cosmo.main.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import top.hbsfes.tali.R

class BottomNavigationViewBehavior(
    context: Context?,
    attrs: AttributeSet?,
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    lateinit var toolBar: Toolbar
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View,
    ): Boolean {
        // Skips moves reported before onLayoutChild has set toolBar, because reading it earlier
        // would throw.
        if (!::toolBar.isInitialized) return false
        val params = dependency.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior
        // Say the child is 56 px, the toolbar 56 px, the app bar 200 px and the offset -100:
        // -(112)*(-100)/200 = 56, so the child shifts 56 px down. Int division drops any
        // remainder.
        val top = behavior.topAndBottomOffset
        // Move the view out of sight in proportion to how far the app bar has collapsed
        val translationY =
            -(child.measuredHeight + toolBar.measuredHeight) * top / dependency.measuredHeight
        child.translationY = translationY.toFloat()
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Looked up again on every layout pass; the !! throws if the parent holds no view with
        // R.id.toolbar.
        toolBar = parent.findViewById<Toolbar>(R.id.toolbar)!!
        // Pin the view to the bottom edge of the parent
        (child.layoutParams as CoordinatorLayout.LayoutParams).topMargin =
            parent.measuredHeight - child.measuredHeight
        return false
    }
}
