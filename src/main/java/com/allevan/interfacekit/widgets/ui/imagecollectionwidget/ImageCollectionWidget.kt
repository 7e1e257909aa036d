/*
 * Shows an image-collection widget as a horizontal RecyclerView row. bindWidget turns the decoded
 * items into ImageCollectionAdapter items and gives the adapter a tap callback that opens the
 * tapped item's route link. ImageCollectionWidgetFactory ties the widget key and serializer to
 * this layout.
 */
package com.allevan.interfacekit.widgets.ui.imagecollectionwidget

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagecollection.ImageCollectionAdapter
import app.params.WidgetParameters
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.interfacekit.widgets.initializer.ImageCollectionWidgetParameters
import com.allevan.interfacekit.widgets.initializer.toEvent
import com.allevan.interfacekit.widgets.ui.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.ui.Links
import com.allevan.interfacekit.widgets.ui.WidgetLayout
import com.essence.fest.R

/** The image-collection widget: a horizontal row of image cells; a tapped cell opens its route link. */
class ImageCollectionWidgetLayout(context: Context) : WidgetLayout<ImageCollectionWidgetParameters>(context) {
    /**
     * The list is built and added as a child once, when the layout is created; bindWidget only
     * swaps its adapter.
     */
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is turned off, so this horizontal row does not dispatch nested scroll
        // events to the scrolling parent.
        isNestedScrollingEnabled = false
    }.also { addView(it) }

    override fun bindWidget(widget: WidgetParameters<*>, pageName: String, fragment: Fragment) {
        // A new adapter on each bind drops every item and callback from an earlier bind of a
        // recycled layout.
        val adapter = ImageCollectionAdapter(
            resources.getDimensionPixelSize(R.dimen.image_collection_item_width),
            fragment.lifecycleScope,
        ) { item -> Links.open(fragment, item.onTapRouteLink) }
        list.adapter = adapter
        // The cast throws ClassCastException if the parameters belong to another widget kind. An
        // item without analytics gets a null event.
        adapter.submitList((widget as ImageCollectionWidgetParameters).items.map {
            ImageCollectionAdapter.ImageItem(it.image, it.label, it.accessibilityName, it.onTap, it.analytics?.toEvent())
        })
    }
}

/** The image-collection widget kind ("InterfaceKit.Widget.ImageCollection", version 1). */
class ImageCollectionWidgetFactory :
    DecodingWidgetFactory<ImageCollectionWidgetParameters>(KEY, ImageCollectionWidgetParameters.serializer()) {
    /**
     * Returns a new layout on each call.
     */
    override fun createLayout(context: Context) = ImageCollectionWidgetLayout(context)

    companion object {
        @JvmField
        val KEY = WidgetKey("InterfaceKit.Widget.ImageCollection", 1)
    }
}
