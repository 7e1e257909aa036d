/*
 * Shows the detail screen for one schedule item, driven by layout data decoded from JSON. A view
 * model built through a factory from the dependency resolver supplies two flows, both collected in
 * view-lifecycle coroutines: the item detail, which fills the header and item view, and a widget
 * collection keyed by the item id. Every resume sends a screen tracking event. Its parameters
 * always hold the item id and hold a name only when the view model returns one.
 */
package app.scheduledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import di.AppContainer
import di.unwrap
import events.EventParams
import app.eventparams.idParam
import app.eventparams.nameParam
import app.layout.LayoutData
import logging.error
import app.myactivities2.BaseDetailFragment
import app.navigation3.Screen
import app.navigation3.create
import registration.Parameters
import app.scheduleitem.bind
import app.common.track
import events.ScreenViewEvent
import viewmodel.ViewModelFactory
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import schedule2.ScheduleItemDetailViewModel

public class ScheduleItemDetailFragment(
	layoutData: ScheduleItemDetailLayoutData? = null
) : BaseDetailFragment<ScheduleItemDetailLayoutData>(layoutData) {

    companion object {
        /**
         * Only the first entry of scheduleItemList is bound, so the detail's list must not be
         * empty.
         */
        private const val DEFAULT_INDEX: Int = 0

        /** The screen event's parameters of [owner] (the Java form its continuation resumes). */
        @JvmStatic
        suspend fun createEventParams(owner: ScheduleItemDetailFragment) = owner.loadTrackingData()
    }

    /**
     * The factory is resolved on first access, and ownerProducer this scopes the view model to the
     * fragment rather than its view, so it survives view recreation.
     */
    private val viewModel by viewModels<ScheduleItemDetailViewModel>(
        factoryProducer = {
            unwrap(
                AppContainer.get().resolve(ViewModelFactory::class, Unit, Parameters())
            ) as ViewModelProvider.Factory
        },
        ownerProducer = { this }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
	): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs until the view lifecycle is destroyed, and every emitted detail rebinds both the
        // header and the item view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getScheduleDetailItem(layoutData.id).collect { detail ->
                bindDetail(detail)
                binding.detailScheduleItemView.bind(
                    detail = detail.scheduleItemList[DEFAULT_INDEX],
                    listener = this@ScheduleItemDetailFragment,
                    coroutineScope = lifecycleScope,
                    parentHeaderName = layoutData.title.name,
                    scheduleItemListViewData = layoutData.subtitle,
                    scheduleItemGridViewData = layoutData.description,
                )
            }
        }

		// For example, id 42 gives "scheduleItem_42_detail_primary".
		val collectionId = "scheduleItem_${layoutData.id}_detail_primary"
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, so widgets reload after the screen returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.detailWidgetCollectionView.bind(
					widgets = viewModel.getWidgetCollection(collectionId),
					listener = this@ScheduleItemDetailFragment,
					header = layoutData.title.name,
				).collect()
            }
        }

        return binding.root
	}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs another view.
        lifecycleScope.launch {
            AppContainer.get()
				.track(ScreenViewEvent(
					Screen(layoutData.title.name, "schedule_detail"),
					parameters = loadTrackingData()
				))
        }
    }

    override fun getRedirectionHash() = layoutData.redirection

    override fun decodeLayoutData(data: String): LayoutData {
        val json = unwrap(
            AppContainer.get().resolve(Json::class, Unit, Parameters())
        ) as Json
        return try {
            json.decodeFromString<ScheduleItemDetailLayoutData>(data)
        } catch (e: SerializationException) {
            AppContainer.get().logger.error(
                "String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    private suspend fun loadTrackingData() = mutableMapOf(
        EventParams.idParam() to layoutData.id.toString(),
    ).also {
        // The name key is added only when the lookup returns non-null.
        viewModel.getScheduleItemDefaultName(layoutData.id)?.let { name ->
            it[EventParams.nameParam()] = name
        }
    }
}
