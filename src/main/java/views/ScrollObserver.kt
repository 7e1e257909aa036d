package views

import androidx.recyclerview.widget.RecyclerView

/** Tells [onScrolled] after each scroll of [list] whether the list is scrolled away from its top. */
class ScrollObserver(private val list: RecyclerView, private val onScrolled: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled(list.canScrollVertically(-1))
    }
}
