/*
 * Builds search entries from the activities the queries return. search blocks until
 * queryActivities(null) emits its first list. It reads the deep-link scheme from the Context the
 * app container resolves. Each activity then becomes an entry holding its translated name,
 * translated subtitle and first photo, along with the route resolved from a detail link.
 */
package com.allevan.event.searchProvider

import android.content.Context
import app.content.activity.ActivityQueries
import com.allevan.interfacekit.search.logic.SearchEntry
import com.essence.fest.R
import content.ContentActivityEntity
import di.AppContainer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import localization.Translator
import registration.Parameters
import routing.RouteResolver
import search.SearchProvider

/** Every activity of the event database in use as a search entry; a tap opens the activity's detail. */
class ActivitiesSearchProvider(
    @JvmField val queries: ActivityQueries,
    private val translator: Translator,
    private val routeResolver: RouteResolver,
) : SearchProvider {
    override fun search(config: JsonElement?): List<SearchEntry> {
        // runBlocking holds the calling thread until the query's first list arrives.
        @Suppress("UNCHECKED_CAST")
        val activities = runBlocking { queries.queryActivities(null).first() } as List<ContentActivityEntity>
        val scheme = (AppContainer.get().resolve(Context::class, Unit, Parameters()) as Context).getString(R.string.deeplink_scheme)
        return activities.map {
            SearchEntry(
                SearchEntry.ViewData(translate(it.name), it.subtitle?.let(::translate), it.photos.firstOrNull()),
                routeResolver.resolve("$scheme://$DETAIL_KEY?activityId=${it.id}", null),
            )
        }
    }

    /**
     * When the translator returns null, the text is shown as it stands.
     */
    private fun translate(text: String) = translator.translate(text) ?: text

    companion object {
        val key = "Event.Activities"
        const val DETAIL_KEY = "Event.ActivityDetail"
    }
}
