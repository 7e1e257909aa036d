/*
 * Loads the bundled configuration, then builds a SearchViewModel over two providers, one of which
 * cannot be resolved. Each query is set on searchState, and the first emission of results gives
 * the ranked titles. The failing provider only shows up as a log line, and the other provider
 * still answers.
 */
package app.event

import com.allevan.interfacekit.search.logic.SearchProviderInfo
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import registration.Parameters
import search2.SearchViewModel
import search2.results

@RunWith(RobolectricTestRunner::class)
class ActivitySearchTest {
    @Test
    fun aQueryRanksTheActivitiesAndAFailingProviderIsLoggedAndSkipped() = runBlocking {
        (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load()
        // "Nowhere" names no known provider, so the model logs the error while it is built and
        // goes on with the activities provider alone.
        val search = SearchViewModel(listOf(SearchProviderInfo("Nowhere"), SearchProviderInfo("Event.Activities")))
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Error while resolving provider and entries") })

        // Sets the query and takes only the first emitted result list, mapped to titles, so each
        // call sees the results for the query it just set.
        suspend fun titles(query: String): List<String> {
            search.searchState.value = query
            return search.results.first().map { it.viewData.title }
        }
        // all by title; then a word starting with the query ranks above a title or subtitle containing it, ties by title
        assertEquals(listOf("Brass Parade", "Mira Solis", "Night Owls", "The Lanterns"), titles(""))
        // With the query " O", Night Owls comes first because a word starts with O. Brass Parade
        // contains no o and drops out, and "brass parade" in lower case still finds its title.
        assertEquals(listOf("Night Owls", "Mira Solis", "The Lanterns"), titles(" O"))
        assertEquals(listOf("Brass Parade"), titles("brass parade"))
    }
}
