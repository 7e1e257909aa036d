/*
 * Builds the schedule screen from its ScheduleLayoutData. onViewCreated wires the toolbar, list,
 * timeline, date bar and both toggles, then starts five jobs in the view-lifecycle scope. The view
 * model comes from Factory, which resolves its dependencies and a filtering handler seeded with
 * the layout's filtering info. The visible, timeline-visible and mode flags live together in
 * visibilityState, and each setter replaces the whole VisibilityState so collectors always see one
 * consistent combination.
 */
package app.schedule.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.FilterSelector
import app.scheduledetail.ScheduleItemDetailFeature
import app.timeline.EventData
import app.widget2.WidgetRepository
import base.BaseFragment
import collections.ActivityCollection
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.ui.viewBinding
import config.ScheduleConfig
import di.resolver
import dialog.DialogManager
import fe.SessionHandler
import filtering.FilteringBarData
import filtering.filteringBarData
import filtering2.StateFilteringHandler
import image.service.ImageService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.Translator
import navigation.NavigationControls
import reminderdata.ReminderRepository
import registration.Parameters
import schedule2.ScheduleListItem.ScheduleRowItem
import schedule2.ScheduleListViewModel
import schedule2.ScheduleSource
import timezone.TimezoneProvider
import translation.KeyTranslator

/**
 * The schedule list ("Schedule"): the date bar, my schedule or the whole schedule as a list or (where configured) a
 * timeline, the filter bar, the reminders and search buttons and the empty states. A row or card opens its item;
 * its button (a card's icon) puts the item into my schedule or takes it out.
 */
class ScheduleListFragment(data: ScheduleLayoutData? = null) : BaseFragment<ScheduleLayoutData>(data) {
    /** Whether the schedule has days to show ([visible]), the timeline has items ([timelineVisible]), and the mode. */
    data class VisibilityState(val visible: Boolean = true, val timelineVisible: Boolean = true, val isTimeline: Boolean = false)

    override val binding by viewBinding(ScheduleListFragmentBinding::inflate)

    /**
     * The view model is created on first access through Factory and kept for this fragment across
     * configuration changes.
     */
    val viewModel by viewModels<ScheduleListViewModel> { Factory(layoutData) }

    /**
     * The defaults mean list mode, with both the schedule and the timeline shown, until a setter
     * changes them.
     */
    val visibilityState = MutableStateFlow(VisibilityState())

    val translator by lazy { KeyTranslator(resolver().resolve(Translator::class, Unit, Parameters()) as Translator) }

    @JvmField
    val dialogManager: Lazy<DialogManager> = lazy { resolver().resolve(DialogManager::class, Unit, Parameters()) as DialogManager }

    val remindersHandler: Lazy<RemindersHandler> = lazy { RemindersHandler() }

    /**
     * Lazy on the fragment, so the same adapter is kept when the view is recreated and is
     * reattached in each onViewCreated.
     */
    val listAdapter by lazy { ScheduleListAdapter(this, ScheduleItemActions(AddRemoveScheduleRef(this), AddRemoveScheduleRef(this))) }

    fun scheduleLayoutData(): ScheduleLayoutData = layoutData

    /**
     * Changes only visible; the other two flags keep their current values through updateSchedule's
     * defaults.
     */
    fun setEmptyState(showContent: Boolean) = updateSchedule(visible = showContent)

    /**
     * Changes only timelineVisible; visible and isTimeline keep their current values.
     */
    fun setListVisible(visible: Boolean) = updateSchedule(timelineVisible = visible)

    /**
     * Each default reads the current state, so a call changes only the arguments it names.
     */
    fun updateSchedule(
        visible: Boolean = visibilityState.value.visible,
        timelineVisible: Boolean = visibilityState.value.timelineVisible,
        isTimeline: Boolean = visibilityState.value.isTimeline,
    ) {
        // StateFlow ignores a value equal to the current one, so a call that changes nothing emits
        // nothing.
        visibilityState.value = VisibilityState(visible, timelineVisible, isTimeline)
    }

    /** The filter bar's filters; a tap opens the filter's selector. */
    fun filteringData(): FilteringBarData? = viewModel.filters.stateFlow().value.filteringBarData { id ->
        FilterSelector.show(childFragmentManager, viewModel.filters, listOf(id))
    }

    fun filteringBarData(): FilteringBarData? = filteringData()

    /** Opens the item's detail. */
    fun onScheduleItemClick(item: ScheduleRowItem) {
        // The detail screen gets the item's id and the layout's editing info as a JSON element of
        // feature parameters.
        val params = Json.encodeToJsonElement(ScheduleItemDetailData.serializer(), ScheduleItemDetailData(item.id, layoutData.editingInfo))
        // navigate is launched because it may suspend; this uses the fragment's scope, not the
        // view's.
        lifecycleScope.launch {
            (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler)
                .navigate(Route.Push(FeatureInfo(ScheduleItemDetailFeature.featureKey, params)))
        }
    }

    /** Puts the item into my schedule, or takes it out. */
    fun onAddRemoveMyScheduleItem(item: ScheduleRowItem) {
        // Toggles membership by id: with ids {3, 7}, item 7 is removed; tapping it again adds 7
        // back.
        with(viewModel.favourites) { if (item.id in ids.value) remove(item.id) else add(item.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no title in the layout data the toolbar text is set to null.
        binding.scheduleListToolbar.title.text = layoutData.title?.let { translator.translate(it) }
        binding.scheduleListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.scheduleListRecycler.adapter = listAdapter
        with(binding.scheduleListTimeline) {
            lifecycleScope = viewLifecycleOwner.lifecycleScope
            // Without a timeline section the ratio falls back to a default Timeline's
            // durationRatio.
            durationRatio = layoutData.timeline?.durationRatio ?: ScheduleLayoutData.Timeline().durationRatio
            colors = ScheduleConfig.Colors.Timeline()
            timezoneProvider = viewModel.zoneProvider
            editingInfo = layoutData.editingInfo
            @Suppress("UNCHECKED_CAST")
            onItemClicked = SelectItemHandler(FindSelectedItemAction(this@ScheduleListFragment), this@ScheduleListFragment) as (EventData) -> Unit
            @Suppress("UNCHECKED_CAST")
            onItemLongClicked = SelectItemWithScheduleHandler(FindSelectedItemAction(this@ScheduleListFragment), this@ScheduleListFragment) as (EventData) -> Unit
        }
        // Each date picked in the bar is written into the view model's selectedDate.
        binding.dateBar.setDateChangeListener { viewModel.selectedDate.value = it.date }
        // The checked state is restored before the listener is attached, so restoring it does not
        // fire FilterToggleUpdate.
        binding.scheduleListMyScheduleToggle.isChecked = viewModel.toggleState.value
        binding.scheduleListMyScheduleToggle.setOnCheckedChangeListener { _, checked -> FilterToggleUpdate(this).m(checked) }
        // The timeline toggle shows only when the layout explicitly enables the timeline; a
        // missing timeline section hides it.
        binding.scheduleListTimelineToggle.visibility = if (layoutData.timeline?.enabled == true) View.VISIBLE else View.GONE
        // Set before the listener for the same reason as the my-schedule toggle.
        binding.scheduleListTimelineToggle.isChecked = visibilityState.value.isTimeline
        binding.scheduleListTimelineToggle.setOnCheckedChangeListener { _, checked -> ScheduleFilterUpdate(this).m(checked) }
        // The search button is added only when the layout data has a search section.
        layoutData.search?.let { search ->
            binding.scheduleListToolbar.buttons(com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar.Side.RIGHT)
                .addView(ImageButton(requireContext()).apply {
                    setImageResource(android.R.drawable.ic_menu_search)
                    contentDescription = getString(com.essence.fest.R.string.schedule_search)
                    setOnClickListener { SearchScheduleAction(this@ScheduleListFragment, search).d() }
                })
        }
        // These jobs stop with the view and start again on the next onViewCreated, so they never
        // outlive the views they update.
        with(viewLifecycleOwner.lifecycleScope) {
            launch { collectScheduleViewData() }
            launch { collectVisibilityState() }
            launch { CollectDateDataJob(this@ScheduleListFragment)() }
            launch { CollectRemindersIconJob(this@ScheduleListFragment)() }
            launch { CollectScheduleSelectionJob(this@ScheduleListFragment)() }
        }
    }

    /**
     * Parses the layout-data string with the resolved Json instance.
     */
    override fun decodeLayoutData(layoutData: String): Any =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromString(ScheduleLayoutData.serializer(), layoutData)

    /** The schedule is a root screen (a tab): it has no way back. */
    override fun createNavigationStrategy() = object : NavigationControls {
        // Nothing to set up, since the screen has no back control.
        override fun setUp() {}
    }

    /** Makes the view model of the schedule [layoutData] shows, with the list's own filtering. */
    class Factory(private val layoutData: ScheduleLayoutData) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val resolver = resolver()
            // Resolves a dependency by type and qualifier and casts it to the requested type.
            fun <S : Any> get(type: kotlin.reflect.KClass<S>, qualifier: Any = Unit) = resolver.resolve(type, qualifier, Parameters()) as S
            // With no filtering info the handler gets an empty map of filterings.
            val filterings = layoutData.filteringInfo?.let { mapOf(FilteringHandler.Mode.DEFAULT to it) } ?: emptyMap()
            return ScheduleListViewModel(
                get(ScheduleSource::class),
                get(ActivityCollection::class, "MySchedule"),
                KeyTranslator(get(Translator::class)),
                get(TimezoneProvider::class),
                get(ImageService::class),
                get(ReminderRepository::class),
                get(WidgetRepository::class),
                resolver.resolve(FilteringHandler::class, Unit, Parameters(FilteringHandler.Mode.DEFAULT, filterings)) as StateFilteringHandler,
            ) as T
        }
    }

    companion object {
        /** The Java form of [updateSchedule] with its defaults: a set bit of [mask] keeps that state as it is. */
        @JvmStatic
        fun updateSchedule(fragment: ScheduleListFragment, visible: Boolean, timelineVisible: Boolean, isTimeline: Boolean, mask: Int) {
            // Example: mask 5 (bits 1 and 4) with visible false, timelineVisible false and
            // isTimeline true keeps visible and isTimeline as they are and sets only
            // timelineVisible to false.
            val state = fragment.visibilityState.value
            fragment.updateSchedule(
                if (mask and 1 != 0) state.visible else visible,
                if (mask and 2 != 0) state.timelineVisible else timelineVisible,
                if (mask and 4 != 0) state.isTimeline else isTimeline,
            )
        }

        /**
         * Static entry point for Java callers.
         */
        @JvmStatic
        fun callOnAddRemoveMyScheduleItem(fragment: ScheduleListFragment, item: ScheduleRowItem) = fragment.onAddRemoveMyScheduleItem(item)

        @JvmStatic
        fun callOnScheduleItemClick(fragment: ScheduleListFragment, item: ScheduleRowItem) = fragment.onScheduleItemClick(item)
    }
}
