package app.imagecollection

import android.view.View
import app.common.track
import di.resolver

/** Shows a cell's press: the cell is drawn pressed while touched. */
class ImageRouteAction(private val view: View) : (Boolean) -> Unit {
    override fun invoke(pressed: Boolean) {
        view.isPressed = pressed
    }
}

/** A tapped cell: its item goes to the holder's selection callback, then its analytics event (if any) is sent. */
class ItemSelectAction(
    private val holder: ImageCollectionAdapter.ViewHolder,
    private val item: ImageCollectionAdapter.ImageItem,
) : () -> Unit {
    override fun invoke() {
        holder.onItemSelected(item)
        item.onTapAnalytics?.let { resolver().track(it) }
    }
}
