/*
 * Builds a title bar in code inside a FrameLayout: a square back image at the start, a white title
 * in the centre and a white menu text at the end. The back image finishes the hosting activity.
 * Callers set the menu's text and click handling themselves through the public views.
 */
package com.star.cosmo.common.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A screen's title bar: a back button (finishes the screen), the title in the middle and a menu
 * text on the right.
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val back = ImageView(context)
    val titleView = TextView(context)
    val menu = TextView(context)

    init {
        // 48 dp in pixels, used as both width and height of the back image, so its tap area is a
        // square.
        val height = (48 * resources.displayMetrics.density).toInt()
        addView(back, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        titleView.textSize = 17f
        titleView.setTextColor(Color.WHITE)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        menu.textSize = 14f
        menu.setTextColor(Color.WHITE)
        addView(menu, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // Only an Activity context can be finished; with any other context, such as a wrapped one,
        // the tap does nothing.
        back.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * TextView turns a null text into an empty one, so after setTitle(null) this returns an empty
     * sequence, not null.
     */
    fun getTitle(): CharSequence = titleView.text
}
