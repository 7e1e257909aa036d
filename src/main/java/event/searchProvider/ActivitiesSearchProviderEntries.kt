/*
 * Runs an activities query on a search provider, using the optional filter's text as the query id,
 * and gathers every result into a list.
 */
package event.searchProvider

import com.allevan.event.searchProvider.ActivitiesSearchProvider
import com.allevan.interfacekit.filtering.FilteringPredicate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.toList

class ActivitiesSearchProviderEntries(
    private val provider: ActivitiesSearchProvider,
    private val filter: FilteringPredicate.Filter?,
) {
    /**
     * A null filter gives a null query id, and toList suspends until the query flow completes.
     */
    suspend operator fun CoroutineScope.invoke() = provider
       .queries
       .queryActivities(
           filter?.text,
       )
       .toList()
}
