/*
 * Draws a centred row of filled circles from state that only the companion's configure sets.
 * configure stores the count, index and colours, then invalidates so onDraw repaints; dot size and
 * spacing come from the view's height at each draw.
 */
package com.allevan.interfacekit.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one a page, the current page's dot in the selected colour. */
class DotsIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var count = 0
    private var index = 0
    private var selectedColor = 0
    private var normalColor = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val radius = height / 2f
        val step = radius * 3
        // Radius is half the height and centres sit three radii apart; e.g. width 100, height 10,
        // count 3: radius 5, step 15, start (100-30)/2 = 35, centres 35, 50, 65.
        val start = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            // An index outside 0 until count leaves every dot in the normal colour.
            paint.color = if (i == index) selectedColor else normalColor
            canvas.drawCircle(start + i * step, radius, radius, paint)
        }
    }

    companion object {
        /** Shows [count] dots with the one at [index] selected. */
        fun configure(view: DotsIndicatorView, count: Int, index: Int, selectedColor: Int, normalColor: Int) {
            view.count = count
            view.index = index
            view.selectedColor = selectedColor
            view.normalColor = normalColor
            view.invalidate()
        }
    }
}
