package activitydetail

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.track
import app.detail.DetailViewData
import app.myactivities2.AddToMyActivitiesAnalytics
import app.myactivities2.RemoveFromMyActivitiesAnalytics
import collections.ActivityCollection
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.AppContainer
import dialog.DialogManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import registration.Parameters
import repository.ActivityRepository
import routing.RouteResolver

/**
 * Shows the activity's header; its one schedule item on its own, several as a list (the stage they share is shown
 * above it once it is bound).
 */
internal fun ActivityDetailFragment.setDetail(detail: DetailViewData) {
    bindDetail(detail)
    binding.detailScheduleItemView.isVisible = detail.scheduleItemList.size == 1
    binding.scheduleItemsRecyclerView.isVisible = detail.scheduleItemList.size > 1
    binding.detailStageView.root.isVisible = false
}

/** Shows the widgets of the widget collection [widgetCollectionKey], again each time the screen is started. */
internal suspend fun ActivityDetailFragment.loadWidget(widgetCollectionKey: String) = observeWidgetCollection(widgetCollectionKey)

/** A tap on the favourite icon of one of my activities: it leaves my activities ("my_activities/remove"). */
internal fun ActivityDetailFragment.onFavoriteTap(detail: DetailViewData) {
    myActivities().remove(detail.itemId)
    AppContainer.get().track(RemoveFromMyActivitiesAnalytics(detail.itemId, layoutData.analytics.screenName, detail.name.orEmpty()))
}

/** A tap on the favourite icon of another activity: it joins my activities ("my_activities/add"). */
internal fun ActivityDetailFragment.onFavoriteTapAlt(detail: DetailViewData) {
    myActivities().add(detail.itemId)
    AppContainer.get().track(AddToMyActivitiesAnalytics(detail.itemId, layoutData.analytics.screenName, detail.name.orEmpty()))
}

private fun myActivities() = AppContainer.get().resolve(ActivityCollection::class, "MyActivities", Parameters()) as ActivityCollection

/** A tap on the map pin of the stage [items] share: opens the stage's detail link, where the stage has one. */
internal fun ActivityDetailFragment.onStageTap(items: List<ScheduleItemViewData>) {
    val scope = AppContainer.get()
    viewLifecycleOwner.lifecycleScope.launch {
        val activities = scope.resolve(ActivityRepository::class, Unit, Parameters()) as ActivityRepository
        val link = activities.scheduleItems(layoutData.activityId).firstOrNull { it.item.id == items.first().id }?.stage?.stageDetailLink
        val route = link?.let { (scope.resolve(RouteResolver::class, Unit, Parameters()) as RouteResolver).resolve(it, null) }
        route?.let { (scope.resolve(DialogManager::class, Unit, Parameters()) as DialogManager).show(this@onStageTap, it) }
    }
}

/** Shows [widgets] on [lifecycleOwner]'s screen when collected; their events name the activity [activityId] as their page. */
internal fun WidgetCollectionView.load(widgets: List<WidgetCollectionView.Item>, lifecycleOwner: Fragment, activityId: Long): Flow<Unit> =
    bind(null, widgets, lifecycleOwner, activityId.toString())
