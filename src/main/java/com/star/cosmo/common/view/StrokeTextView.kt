/*
 * Draws an outline around the text when stroke is enabled. onDraw first paints the text layout
 * with a stroke style in strokeColor and strokeWidth, then lets the normal draw fill the text on
 * top of it. Only setStrokeEnabled calls invalidate, so a new strokeColor or strokeWidth shows at
 * the next redraw.
 */
package com.star.cosmo.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can draw an outline around its text (the home page's selected top tab).
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var strokeEnabled = false
        private set

    var strokeColor = Color.parseColor("#6B4BFF")

    /**
     * Two density-independent pixels, turned into pixels once, when the view is built.
     */
    var strokeWidth = 2 * resources.displayMetrics.density

    fun setStrokeEnabled(enabled: Boolean) {
        strokeEnabled = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (strokeEnabled && textLayout != null) {
            // The outline first, under the text drawn in its own colour.
            val color = paint.color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            canvas.save()
            // The layout draws from its own origin, so the canvas is moved by the padding the text
            // sits at; restore undoes the move before the normal draw.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            // The paint is shared with the normal draw, so it goes back to fill and its old
            // colour; otherwise super.onDraw would draw the text as an outline too.
            paint.style = Paint.Style.FILL
            paint.color = color
        }
        super.onDraw(canvas)
    }
}
