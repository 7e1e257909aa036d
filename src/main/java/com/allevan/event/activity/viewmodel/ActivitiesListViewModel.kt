package com.allevan.event.activity.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.activitylist.ListItem
import app.content.activity.ActivityQueries
import app.widget2.WidgetRepository
import collections.ActivityCollection
import com.allevan.event.dao.EventDatabase
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import content.ContentActivityEntity
import filtering.FilteringBar
import filtering2.StateFilteringHandler
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable
import localization.Translator
import translation.translate as translateOrKey
import util.createWidgets
import viewstate.FilteringViewState

/**
 * The activities list: the activities of the event database in use, narrowed by the list's filtering (their tags)
 * and, while the favourites filter is on, to my activities; each card knows whether it is one of my activities.
 */
class ActivitiesListViewModel(
    private val queries: ActivityQueries,
    filteringHandler: FilteringHandler,
    private val widgetRepository: WidgetRepository,
    private val translator: Translator,
    private val myActivities: ActivityCollection,
    locale: Locale,
) : ViewModel() {
    /** The list's filtering, a mode each: DEFAULT, or MY_FAVORITES while the favourites filter is on. */
    @JvmField
    val filteringHandler = filteringHandler as StateFilteringHandler

    /** The same filtering, as the list's screen follows it. */
    @JvmField
    val favoritesVisibilityHandler = FavoritesVisibilityHandler()

    /** Whether the favourites filter is on: only my activities are listed. */
    @JvmField
    val favoritesOnly = MutableStateFlow(false)

    val isMyFavoritesFilteringEnabled: MutableStateFlow<Boolean> get() = favoritesOnly

    /** The app's test mode: nothing in the program turns it on. */
    val isTestAppModeEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    private val collator = Collator.getInstance(locale)
    private var activities: List<ContentActivityEntity>? = null

    /** Reads the activities again from the event database in use on the next listItems. */
    fun reloadDataSource() {
        activities = null
    }

    /**
     * The list's rows: the activities that [filtering]'s predicate admits (and, where [isMyFavorites], that are in my
     * activities) by their order, then name; each widget collection of [widgets] at its row.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun listItems(
        widgets: List<WidgetCollectionCellLayoutData>?,
        isMyFavorites: Boolean,
        isTestAppMode: Boolean,
        filtering: FilteringViewState,
    ): List<ListItem> {
        @Suppress("UNCHECKED_CAST")
        val all = activities ?: (queries.queryActivities(null).first() as List<ContentActivityEntity>).also { activities = it }
        val mine = myActivities.ids.value
        val predicate = (filtering.predicate as? FilteringPredicate.BaseFilteringPredicate)?.predicate()
        val rows: MutableList<ListItem> = all
            .filter { (!isMyFavorites || it.id in mine) && predicate?.test(it.tags) != false }
            .map { ListItem.CardItem(it.id, translator.translateOrKey(it.name), it.subtitle?.let { translator.translateOrKey(it) }, it.photos.firstOrNull(), it.activityOrder, it.id in mine) }
            .sortedWith(compareBy<ListItem.CardItem, Int?>(nullsLast()) { it.order }.thenComparator { a, b -> collator.compare(a.name, b.name) })
            .toMutableList()
        widgets?.forEach { cell ->
            val widgetItems: List<WidgetCollectionView.Widget> = createWidgets(cell.cell.widgets, widgetRepository)
            rows.add(cell.id.coerceIn(0, rows.size), ListItem.WidgetCollectionHolder(cell.id, widgetItems))
        }
        return rows
    }

    /** The list's filtering as its screen follows it. */
    inner class FavoritesVisibilityHandler : FilteringHandler by filteringHandler {
        fun switchMode(mode: FilteringHandler.Mode) = setMode(mode)

        /**
         * The filtering's view state, again on each change of my activities (so that a card's toggle shows) and of
         * the event database in use (so that an import shows).
         */
        fun asFlow(): Flow<FilteringViewState> =
            combine(filteringHandler.stateFlow(), myActivities.ids, EventDatabase.currentInstance) { state, _, _ -> state }

        /** The filter bar's view of the filtering, opening the filter selector over [fragment]. */
        @Suppress("UNUSED_PARAMETER")
        fun createListener(fragment: Fragment, screenName: String) = FilteringBar.Listener(filteringHandler, fragment)
    }

    /** The filtering mode and its filtering as the list keeps them over a restart. */
    @Serializable
    class SavedFiltering(val mode: FilteringHandler.Mode, val filteringInfo: FilteringInfo)
}
