/*
 * Turns maps locations into search entries. search reads an optional filter string from the
 * config, collects the matching locations through entries, and maps each one to translated text
 * and a route that pushes the location detail feature with the "search" screen name.
 */
package com.allevan.maps.searchProvider

import app.maps.MapsRepository
import app.maps.search.EntriesCoroutine
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.maps.locationdetail.LocationDetailData
import com.allevan.maps.recipe.LocationDetailConfigurationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import localization.Translator
import locationdetail.LocationDetailFeature
import search.SearchProvider

/**
 * The locations of the maps content as search entries: those a filter keeps (the search's configuration, a filter
 * text such as "TAG stage"; none: all); a tap opens the location's detail.
 */
class LocationsSearchProvider(
    @JvmField val mapsRepository: MapsRepository,
    private val translator: Translator,
) : SearchProvider {
    override fun search(config: JsonElement?): List<SearchEntry> {
        // A config that is null or not a JSON primitive gives no filter.
        val filter = (config as? JsonPrimitive)?.content?.let { FilteringPredicate.parse(it) }
        // Only a BaseFilteringPredicate becomes a Selection. Any other parsed predicate, like a
        // missing filter, leaves selection null.
        val selection = (filter as? FilteringPredicate.BaseFilteringPredicate)?.let { FilteringPredicate.Selection(it) }
        // runBlocking holds the calling thread until entries returns. Entries keep the map's
        // iteration order.
        return runBlocking { entries(selection) }.map { (id, location) ->
            SearchEntry(
                SearchEntry.ViewData(translate(location.name), location.subtitle?.let(::translate), null),
                Route.Push(FeatureInfo(LocationDetailFeature.FEATURE_KEY, LocationDetailData(id, LocationDetailData.Analytics("search")).toJson())),
            )
        }
    }

    /** The locations [filter] keeps, by id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun entries(filter: FilteringPredicate.Selection?): Map<String, LocationDetailConfigurationData> =
        coroutineScope(EntriesCoroutine(this, filter, null) as suspend CoroutineScope.() -> Map<String, LocationDetailConfigurationData>)

    /**
     * Text the translator returns null for is shown as given.
     */
    private fun translate(text: String) = translator.translate(text) ?: text

    companion object {
        /**
         * Key under which this provider is named.
         */
        const val key = "Maps.Locations"
    }
}
