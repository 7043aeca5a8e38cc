/*
 * A centred white 10sp text badge whose rounded background colour is chosen by state each time
 * setLevel runs.
 */
package com.star.cosmo.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A user's level badge in the rank rows: "Lv.N" on the colour of its kind (type 0 the user's own
 * level, 1 the host level), greyed out while that rank is not active (inactive 1).
 */
class LevelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
    }

    fun setLevel(type: Int, inactive: Int, level: Int) {
        text = "Lv.$level"
        // Inactive wins over type, so an inactive host level is grey too; every type other than 1
        // takes the default colour.
        val colour = when {
            inactive == 1 -> Color.parseColor("#C0C0C0")
            type == 1 -> Color.parseColor("#FF7A45")
            else -> Color.parseColor("#7C5CFF")
        }
        // Each call makes a new drawable, with 8dp corners scaled by density.
        background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(colour)
        }
    }
}
