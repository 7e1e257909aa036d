package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.params.WidgetParameters
import app.widget2.WidgetRepository
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.WidgetLayout
import com.allevan.interfacekit.widgets.ui.header.WidgetCollectionHeaderView
import di.resolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import registration.Parameters

/** A list of widgets in order, under an optional header image. */
class WidgetCollectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** The header image of a collection. */
    class Header(val info: WidgetCollectionConfiguration.Instance.HeaderInfo)

    /** A widget of a collection, as the lists that show collections among their rows name it. */
    interface Widget

    /** One widget: its kind and its decoded parameters. */
    data class Item(val key: WidgetCollectionConfiguration.Instance.WidgetKey, val parameters: WidgetParameters<*>) : Widget, Cell

    /** A widget of a list, under the name the location list gives the widgets of its sections. */
    interface Cell

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /** Shows [header] and [widgets] for [fragment] (on screen [screenName]) when collected. */
    fun bind(header: Header?, widgets: List<Item>, fragment: Fragment, screenName: String): Flow<Unit> = flow {
        adapter = WidgetsAdapter(header, widgets, fragment, screenName)
        emit(Unit)
    }

    /** Shows [widgetItems] when collected, and tells whether any widget is shown. */
    fun bindWidgets(widgetItems: List<Item>, fragment: Fragment, screenName: String): Flow<Boolean> = flow {
        adapter = WidgetsAdapter(null, widgetItems, fragment, screenName)
        emit(widgetItems.isNotEmpty())
    }

    private class WidgetsAdapter(
        private val header: Header?,
        private val widgets: List<Item>,
        private val fragment: Fragment,
        private val screenName: String,
    ) : Adapter<ViewHolder>() {
        private val repository = resolver().resolve(WidgetRepository::class, Unit, Parameters()) as WidgetRepository
        private val keys = widgets.map { it.key }.distinct()
        private val offset = if (header == null) 0 else 1

        override fun getItemCount() = widgets.size + offset

        override fun getItemViewType(position: Int) =
            if (position < offset) HEADER else keys.indexOf(widgets[position - offset].key)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = if (viewType == HEADER) {
                WidgetCollectionHeaderView(parent.context, null)
            } else {
                repository.createLayout(keys[viewType], parent.context)
            }
            view.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                (view as? WidgetLayout<*>)?.let { topMargin = it.verticalMargin; bottomMargin = it.verticalMargin }
            }
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val view = holder.itemView
            if (view is WidgetCollectionHeaderView) {
                view.loadHeaderImage(fragment.lifecycleScope, header!!.info)
            } else {
                (view as WidgetLayout<*>).bindWidget(widgets[position - offset].parameters, screenName, fragment)
            }
        }
    }

    private companion object {
        const val HEADER = -1
    }
}
