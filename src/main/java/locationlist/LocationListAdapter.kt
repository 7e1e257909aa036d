/*
 * Adapts the location list's rows to a RecyclerView. Each row is either a widget section, shown in
 * a WidgetCollectionView, or a location, shown as a vertical layout with a title and a subtitle.
 * submit replaces all rows at once. onBindViewHolder picks the layout by the row's class, so a
 * row's view type must match the holder that onCreateViewHolder made for it.
 */
package locationlist

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.AppContainer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mapscolors.MapsColors
import theme.BadgeTheme
import ui.ShadowHelper
import uikit.ListDecoration

/**
 * The rows of the location list: a location (its name over its subtitle; a tap selects it) or a section of
 * widgets, shown for [viewHashProvider] and tracked under the screen name [categoryHash].
 */
class LocationListAdapter(
    @Suppress("unused") private val screenIdFactory: List<WidgetCollectionCellLayoutData>?,
    private val onLocationSelected: (LocationListItem.LocationItem) -> Unit,
    private val viewHashProvider: Fragment,
    private val categoryHash: String,
    private val decoration: ListDecoration,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced whole by submit. It is not merged with the old rows.
     */
    private var items: List<LocationListItem> = emptyList()

    fun submit(items: List<LocationListItem>) {
        this.items = items
        // Every row is rebound after a submit, because no per-row difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Anything other than a widget section, including any LocationItem, gets the location layout.
     */
    override fun getItemViewType(position: Int) = if (items[position] is LocationListItem.WidgetSection) SECTION else LOCATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The location layout has the title TextView as child 0 and the subtitle as child 1, and
        // onBindViewHolder reads them by those indexes. Adding or reordering children here would
        // break binding.
        val view = if (viewType == SECTION) WidgetCollectionView(parent.context) else LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = ShadowHelper.dp(decoration.padding)
            // The vertical padding is half the side padding. With a decoration padding of 16 dp,
            // the sides get 16 dp and the top and bottom get 8 dp, in pixels.
            setPadding(padding, padding / 2, padding, padding / 2)
            addView(TextView(context).apply { textSize = 17f })
            addView(TextView(context).apply { textSize = 14f })
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is LocationListItem.WidgetSection -> {
                val section = holder.itemView as WidgetCollectionView
                @Suppress("UNCHECKED_CAST")
                val widgets = item.cells as List<WidgetCollectionView.Item>
                // Collection runs in the fragment view's lifecycle scope, so it is cancelled when
                // the view is destroyed. Each bind of a section starts a new collection.
                viewHashProvider.viewLifecycleOwner.lifecycleScope.launch {
                    section.bindWidgets(widgets, viewHashProvider, categoryHash).collect()
                }
            }
            is LocationListItem.Location -> {
                val row = holder.itemView as LinearLayout
                val colors = MapsColors.locationList
                (row.getChildAt(0) as TextView).apply {
                    text = item.title
                    // Each colour is looked up under the location list's theme path. When the path
                    // gives no colour, the badge theme's default text colour is used.
                    setTextColor(ColorResolver.resolve(AppContainer.get(), colors.pathFor("title"), BadgeTheme.defaults().text.primary))
                }
                (row.getChildAt(1) as TextView).apply {
                    text = item.subtitle
                    // A null subtitle removes its view from the layout, so the title row does not
                    // keep empty space.
                    visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
                    setTextColor(ColorResolver.resolve(AppContainer.get(), colors.pathFor("subtitle"), BadgeTheme.defaults().text.secondary))
                }
                row.setOnClickListener { onLocationSelected(item) }
            }
            is LocationListItem.LocationItem -> holder.itemView.setOnClickListener { onLocationSelected(item) }
        }
    }

    private companion object {
        /**
         * The view types that getItemViewType returns and onCreateViewHolder switches on.
         */
        const val LOCATION = 0
        const val SECTION = 1
    }
}
