/*
 * Shows the detail screen for one activity. It decodes its layout data from JSON, sets up a
 * horizontally paging schedule list, then collects the view model's detail flow for the activity
 * and redraws the content, favorite icon and schedule items on every emission. A screen view with
 * the activity id, plus the schedule item id when one is found, is tracked on each resume.
 * Schedule item taps are resolved through the route resolver and shown with the dialog manager.
 */
package activitydetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.common.ColorCache
import app.common.ServiceLocator
import app.common.track
import app.myactivities2.BaseDetailFragment
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.activity.ui.activitydetail.ActivityDetailLayoutData
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import config.EventConfig
import di.AppContainer
import events.ScreenViewEvent
import images.loadImage
import registration.Parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.layout.LayoutData
import logging.error
import dialog.DialogManager
import events.EventParams
import events.myActivityId
import events.scheduleItemId
import detailscreen.ActivityDetailViewModel
import routing.RouteResolver
import app.scheduleitem.bind
import screens.Screen
import screens.activityDetail
import theme.BadgeTheme
import app.click.setDebouncedClickListener
import viewmodel.ViewModelFactory

class ActivityDetailFragment : BaseDetailFragment<ActivityDetailLayoutData> {

	/**
	 * Fragments the system recreates need a public no-argument constructor; this one passes null
	 * data to the base.
	 */
	constructor() : super(null)

	constructor(data: ActivityDetailLayoutData) : super(data)

	//region Properties
	internal val viewModel by viewModels<ActivityDetailViewModel>(
		ownerProducer = {this},
		factoryProducer = {
			ServiceLocator.resolve<ViewModelProvider.Factory>(
				AppContainer.get().resolve(ViewModelFactory::class, Unit, Parameters())
			)
		}
	)
	//endregion
	//region Fields
	private lateinit var scheduleAdapter : ScheduleAdapter
	//endregion
	//region DI
	// The scope is resolved on construction, the dependency on first use
	private val navigator by AppContainer.get().let { scope ->
		lazy<DialogManager> { ServiceLocator.resolve(scope.resolve(DialogManager::class, Unit, Parameters())) }
	}
	/**
	 * Same pattern as the navigator, so the resolver is looked up on the first schedule item tap.
	 */
	private val routeResolver by AppContainer.get().let { scope ->
		lazy<RouteResolver> { ServiceLocator.resolve(scope.resolve(RouteResolver::class, Unit, Parameters())) }
	}
	//endregion
	//region Life cycle
	override fun decodeLayoutData(s : String) : ActivityDetailLayoutData {
		// The Json instance is resolved on every call rather than cached.
		val json = ServiceLocator.resolve<Json>(AppContainer.get().resolve(Json::class, Unit, Parameters()))
		return try {
			json.decodeFromString(json.serializersModule.serializer<ActivityDetailLayoutData>(), s)
		} catch (e : SerializationException) {
			// The error is logged and then rethrown, so the caller still sees the failure.
			AppContainer.get().logger.error("String decoding of ${LayoutData.javaClass} went wrong: ${e.message}")
			throw e
		}
	}

	override fun onResume() {
		super.onResume()
		// Launched in a coroutine because building the parameters suspends on the view model; it
		// runs on every resume, so returning to the screen tracks another view.
		lifecycleScope.launch {
			val scope = AppContainer.get()
			val screen = Screen.Companion.activityDetail(layoutData.analytics.screenName)
			scope.track(ScreenViewEvent(screen, buildTrackingParams()))
		}
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A tap callback is passed only when a schedule item route is configured; otherwise the
		// adapter gets null.
		scheduleAdapter = ScheduleAdapter(
			requireContext(),
			viewLifecycleOwner.lifecycleScope,
			this,
			layoutData.analytics.screenName,
			layoutData.scheduleItemStyle,
			layoutData.stageMapPinImage,
			if (layoutData.scheduleItemRoute != null) ::onScheduleItemTap else null
		)
		binding.scheduleItemsRecyclerView.apply {
			// For right-to-left layouts the linear layout is reversed, but only if the layout
			// manager is a LinearLayoutManager.
			if(layoutDirection == View.LAYOUT_DIRECTION_RTL) {
				(layoutManager as? LinearLayoutManager)?.apply {
					reverseLayout = true
				}
			}
			// Snaps so that one item settles per swipe, giving page-like paging.
			PagerSnapHelper().attachToRecyclerView(this)
			adapter = scheduleAdapter
			// With no item animator, resubmitted lists swap without change animations.
			itemAnimator = null
		}
		// The content stays hidden behind the progress indicator until the first state arrives.
		binding.content.visibility = View.GONE
		binding.progress.visibility = View.VISIBLE
		viewLifecycleOwner.lifecycleScope.launch {
			// flowOn moves upstream work to the IO dispatcher while collection stays on the
			// lifecycle scope; collectLatest cancels handling of an older state when a newer one
			// arrives.
			viewModel.observeDetail(layoutData.activityId)
				.flowOn(Dispatchers.IO)
				.collectLatest { state ->
					binding.content.visibility = View.VISIBLE
					binding.progress.visibility = View.GONE

					// The widget loads in its own coroutine, so a newer state does not cancel it,
					// and every emission that carries a key starts another load.
					state.widgetCollectionKey?.let { widget ->
						viewLifecycleOwner.lifecycleScope.launch { loadWidget(widget) }
					}

					setDetail(state)

					layoutData.favoritesEditing?.let { editing ->
						binding.favoriteIcon.apply {
							visibility = View.VISIBLE
							val badgeTheme = EventConfig.current.badgeTheme
							setColorFilter(ColorCache.resolve(
								AppContainer.get(),
								badgeTheme.pathFor("myActivityIcon"),
								BadgeTheme.defaults().colors.tint
							))
							// Favorite status is read on every emission. A favorite shows the
							// active image with the inactive description and the opposite tap
							// handler, and a non-favorite shows the reverse.
							val isFavorite = viewModel.favorites.isFavorite(layoutData.activityId)
							val inactive = editing.inactive
							val active = editing.active
							val onTap : (View) -> Unit
							if (isFavorite) {
								contentDescription = inactive.description
								loadImage(active.image, viewLifecycleOwner.lifecycleScope)
								onTap = { onFavoriteTap(state) }
							} else {
								contentDescription = active.description
								loadImage(inactive.image, viewLifecycleOwner.lifecycleScope)
								onTap = { onFavoriteTapAlt(state) }
							}
							// Taps within 1000 ms of the last one are ignored.
							setDebouncedClickListener(1000, onTap)
						}
					}

					val items = state.scheduleItemList
					// One item fills the standalone view, more than one go to the paged list, and
					// none clears the list; the one-item and empty branches leave the stage view's
					// visibility unchanged.
					when {
						items.size == 1 -> {
							binding.detailScheduleItemView.bind(
								items[0],
								this@ActivityDetailFragment,
								lifecycleScope,
								layoutData.analytics.screenName,
								layoutData.scheduleItemStyle,
								layoutData.stageMapPinImage,
								standalone = true
							)
						}
						items.size > 1 -> {
							// All items on the same stage: show the stage once above the list
							if (items.map { it.stage }.distinct().size == 1) {
								val updated = items.map { it.copy(stage = null) }
								scheduleAdapter.submitList(updated)
								// Stage
								(binding.detailStageView.stageName as MaterialTextView).text = items.first().stage
								(binding.detailStageView.stageMapPin as AppCompatImageView).loadImage(
									layoutData.stageMapPinImage,
									viewLifecycleOwner.lifecycleScope,
									false
								)
								(binding.detailStageView.stageMapPin as AppCompatImageView).setOnClickListener {_ ->
									onStageTap(items)
								}
								binding.detailStageView.root.visibility = View.VISIBLE
							} else {
								scheduleAdapter.submitList(items)
								binding.detailStageView.root.visibility = View.GONE
							}
						}
						else -> {
							scheduleAdapter.submitList(emptyList())
						}
					}
				}
		}
	}
	//endregion
	//region Base
	override fun getRedirectionHash() = layoutData.redirectionHash
	//endregion
	//region Misc.
	private fun onScheduleItemTap(item : ScheduleItemViewData) {
		layoutData.scheduleItemRoute?.let { route ->
			routeResolver.resolve(route, mapOf("scheduleItemId" to item.id.toString()))?.let {
				navigator.show(this, it)
			}
		}
	}

	private suspend fun buildTrackingParams() : Map<EventParams, String> {
		// The activity id is always sent; the schedule item id is added only when the view model
		// returns one.
		val trackingParams = mutableMapOf(EventParams.myActivityId() to layoutData.activityId.toString())
		val scheduleItemId = viewModel.scheduleItemId(layoutData.activityId)
		scheduleItemId?.let { trackingParams[EventParams.scheduleItemId()] = it }
		return trackingParams
	}
	//endregion
}
