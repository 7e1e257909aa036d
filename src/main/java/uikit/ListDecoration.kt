package uikit

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.ShadowHelper

/** A list's row layout: the rows' side padding (dp), the separator colour between them, and whether the last row has one. */
class ListDecoration(val padding: Int, val separator: Int, val showSeparatorOnLastItem: Boolean)

/** Draws a one-pixel separator under each row, inset by the padding. */
class ListSeparatorDecoration(private val decoration: ListDecoration) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = decoration.separator }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (hasSeparator(view, parent)) 1 else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val inset = ShadowHelper.dp(decoration.padding).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasSeparator(child, parent)) {
                canvas.drawRect(child.left + inset, child.bottom.toFloat(), child.right - inset, child.bottom + 1f, paint)
            }
        }
    }

    private fun hasSeparator(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && (decoration.showSeparatorOnLastItem || position < (parent.adapter?.itemCount ?: 0) - 1)
    }
}
