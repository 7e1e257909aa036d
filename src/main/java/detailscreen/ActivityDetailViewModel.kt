package detailscreen

import androidx.lifecycle.ViewModel
import app.content.activity.ActivityQueries
import app.detail.DetailViewData
import app.widget2.WidgetCollectionResolver
import app.widget2.WidgetRepository
import collections.ActivityCollection
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import content.ContentActivityEntity
import favourites.FavouritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import localization.Translator
import repository.ActivityRepository
import translation.translate as translateOrKey

/**
 * The activity detail: an activity of the event database in use with its schedule items (each with its stage) and
 * the key of its widget collection ("activity_<id>_detail_primary", where the app has one), again on each import and
 * each change of my activities or my schedule.
 */
class ActivityDetailViewModel(
    private val queries: ActivityQueries,
    private val activities: ActivityRepository,
    @Suppress("unused") private val favouritesRepository: FavouritesRepository,
    private val translator: Translator,
    private val mySchedule: ActivityCollection,
    private val myActivities: ActivityCollection,
    widgetCollectionResolver: WidgetCollectionResolver,
    widgetRepository: WidgetRepository,
) : ViewModel() {
    /** Whether an activity is one of my activities. */
    @JvmField
    val favorites = Favorites()

    /** The app's widget collections by key. */
    @JvmField
    val repository = WidgetCollections(widgetCollectionResolver)

    /** Makes the widgets of a collection. */
    @JvmField
    val colorCache = widgetRepository

    /** The widgets of the detail's collection, once made. */
    var widgets: List<WidgetCollectionView.Item>? = null

    @Suppress("UNCHECKED_CAST")
    fun observeDetail(id: Long): Flow<DetailViewData> =
        combine(queries.observeActivity(id) as Flow<ContentActivityEntity?>, myActivities.ids, mySchedule.ids, EventDatabase.currentInstance) { activity, _, _, _ ->
            activity
        }.filterNotNull().map { activity ->
            val key = "activity_${id}_detail_primary"
            DetailViewData(
                activity.id,
                translator.translateOrKey(activity.name),
                activity.subtitle?.let { translator.translateOrKey(it) },
                activity.description?.let { translator.translateOrKey(it) },
                activity.photos.firstOrNull(),
                activities.scheduleItems(id).map {
                    ScheduleItemViewData(it.item.id, translator.translateOrKey(it.item.name), it.stage?.name?.let { name -> translator.translateOrKey(name) })
                },
                key.takeIf { repository.find(it) != null },
            )
        }

    /** The id of the activity's first schedule item, as text; null where it has none. */
    suspend fun scheduleItemId(activityId: Long): String? = activities.scheduleItems(activityId).firstOrNull()?.item?.id?.toString()

    inner class Favorites {
        fun isFavorite(id: Long): Boolean = id in myActivities.ids.value
    }

    /** The app's widget collections, looked up by key. */
    class WidgetCollections(private val resolver: WidgetCollectionResolver) {
        fun find(key: String): Collection? = resolver.findInstance(key)?.let { Collection(it.widgets) }

        class Collection(val items: List<WidgetCollectionConfiguration.Instance.WidgetInfo>)
    }
}
