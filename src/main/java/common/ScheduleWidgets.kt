package common

import app.widget2.WidgetCollectionResolver
import app.widget2.WidgetRepository
import di.resolver
import registration.Parameters
import schedule2.Collection
import schedule2.Widgets
import util.createWidgets

/** The widgets of each collection of [collections] by its position; a collection not configured is left out. */
fun groupWidgetsByCollection(collections: List<Collection>, repository: WidgetRepository): Map<Int, List<Widgets>> {
    val instances = resolver().resolve(WidgetCollectionResolver::class, Unit, Parameters()) as WidgetCollectionResolver
    return collections.mapNotNull { collection ->
        instances.findInstance(collection.id)?.let { collection.position to createWidgets(it.widgets, repository) }
    }.toMap()
}
