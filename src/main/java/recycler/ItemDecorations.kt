package recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list's divider: its colour, whether the last row has one too, and its start inset in dp. */
class ItemDecorationConfig(@JvmField val color: Int, @JvmField val afterLast: Boolean, @JvmField val insetDp: Int)

/** Draws a one-pixel divider under each row of the list, as [config] says. */
class ItemDecorationWrapper(private val config: ItemDecorationConfig) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = config.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.bottom = 1
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val inset = config.insetDp * parent.resources.displayMetrics.density
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (hasDivider(parent, child)) {
                canvas.drawRect(parent.paddingLeft + inset, child.bottom.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.bottom + 1f, paint)
            }
        }
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && (config.afterLast || position < (parent.adapter?.itemCount ?: 0) - 1)
    }
}
