/*
 * After loading the configuration, runs a search through the locations provider with a filter. It
 * checks the titles in the first emitted result list, and that the first result's route pushes the
 * location detail feature with that location's id.
 */
package com.allevan.maps.searchProvider

import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.search.logic.SearchProviderInfo
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters
import search2.SearchViewModel
import search2.results

@RunWith(RobolectricTestRunner::class)
class LocationsSearchTest {
    @Test
    fun aFilterGivesTheMatchingLocationsEachOpeningItsDetail() = runBlocking {
        (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load()
        // The provider's filter is passed as a JSON string primitive.
        val search = SearchViewModel(listOf(SearchProviderInfo("Maps.Locations", JsonPrimitive("TAG stage"))))
        // first() takes only the first list the results flow emits.
        val results = search.results.first()

        // Two locations match, in this order.
        assertEquals(listOf("Main Stage", "Tent Stage"), results.map { it.viewData.title })
        val detail = (results.first().route as Route.Push).featureInfo
        assertEquals("Maps.LocationDetail", detail.key.name)
        // The location id travels in the pushed feature's params under "locationId".
        assertEquals("main-stage", detail.params!!.jsonObject["locationId"]!!.jsonPrimitive.content)
    }
}
