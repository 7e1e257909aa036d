/*
 * Shows a list of activities built from the fragment's layout data, and keeps the chosen filtering
 * mode when the fragment is re-created. In onCreate, a saved filtering is decoded from the bundle
 * before the view model is first read, so the factory producer can seed the view model with the
 * initial mode and each mode's filtering. In onViewCreated, the adapter and recycler are wired up.
 * Then three view model flows are combined into display items, which are submitted to the list
 * along with updates to the empty state and filtering bar, and finally the saved mode is
 * reapplied. onSaveInstanceState writes the current mode and filtering under the same key that
 * onCreate reads.
 */
package app.activitylist

import events.ScreenViewEvent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import images.loadImage
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.launchOnLifecycle
import colors.ColorSection
import colors.ToolbarColorsConfig
import com.essence.fest.R
import com.allevan.event.activity.FavoriteIcons
import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData
import com.allevan.event.activity.viewmodel.ActivitiesListViewModel
import com.allevan.event.databinding.ActivitylistFragmentBinding
import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import contracts.ScreenFragmentContract
import dialog.DialogManager
import encoding.Encodable
import encoding.putEncodable
import filters.FilterButton
import app.common.TextStyling
import helpers.lifecycleCoroutineScope
import app.common.CommonHelpers
import di.unwrap
import app.common.track
import di.resolver
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import translation.translate
import logging.log
import palette.Palette
import registration.Parameters
import viewmodel.ViewModelFactory
import recycler.ItemDecorationConfig
import recycler.ItemDecorationWrapper
import screens.Screen
import app.textstyle.TextStyleIds
import textstyle.ToolbarStyleConfig
import toolbar.ToolbarConfig
import toolbar.ToolbarConfigImpl
import localization.Translator
import app.typography.Typography

class ActivitiesListFragment : BaseFragment<ActivitiesListLayoutData>, ScreenFragmentContract {

    constructor() : super(null)

    constructor(layoutData: ActivitiesListLayoutData) : super(layoutData)

    /**
     * Resolved from the container on first access; the container itself is taken when the fragment
     * is constructed.
     */
    private val translations: Translator by resolver().let { container ->
        lazy<Translator> { unwrap(container.resolve(Translator::class, Unit, Parameters())) as Translator }
    }

    /**
     * Exposed to Java as a field holding a Lazy, so callers go through value, as openOptionsDialog
     * does, and resolution happens on that first value read.
     */
    @JvmField val favoritesRepository = resolver().let { container ->
        lazy<DialogManager> { unwrap(container.resolve(DialogManager::class, Unit, Parameters())) as DialogManager }
    }

    /**
     * Assigned in onViewCreated before the collecting coroutine is launched, which is the only
     * place that reads it after assignment.
     */
    private lateinit var listAdapter: ActivitiesListAdapter

    /**
     * The factory producer runs only when viewModel is first read, so savedFiltering must already
     * be set by then. For example, with a layout default filtering D, a favorites filtering F, and
     * a saved filtering (MY_FAVORITES, S), the mode is MY_FAVORITES and the map is {DEFAULT: D,
     * MY_FAVORITES: S}, because the saved entry overwrites the layout entry for its own mode.
     */
    val viewModel: ActivitiesListViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            // Initial filtering mode and the filtering of each mode, handed to the view model factory
            val mode = savedFiltering?.mode ?: FilteringHandler.Mode.DEFAULT
            val filterings = mutableMapOf<FilteringHandler.Mode, FilteringInfo>()
            layoutData.defaultFiltering?.let { filterings[FilteringHandler.Mode.DEFAULT] = it }
            layoutData.favoriteConfig?.filtering?.let { filterings[FilteringHandler.Mode.MY_FAVORITES] = it }
            savedFiltering?.let { filterings[it.mode] = it.filteringInfo }
            val parameters = listOf(mode, filterings).toTypedArray()
            unwrap(resolver().resolve(ViewModelFactory::class, Unit, Parameters(*parameters)))
                as ViewModelProvider.Factory
        }
    )

    /**
     * Stays null unless the bundle held an entry under the saved filtering key.
     */
    private var savedFiltering: ActivitiesListViewModel.SavedFiltering? = null

    override val binding: ActivitylistFragmentBinding by viewBinding(ActivitylistFragmentBinding::inflate)

    /**
     * Built once and shared by the adapter and the recycler's item decoration, so both use the
     * same separator color: the palette's "separator" path, or the default divider color as a
     * fallback.
     */
    private val itemDecorationConfig by lazy {
        val colors = Palette.main
        ItemDecorationConfig(
            CommonHelpers.resolveColor(resolver(), colors.path("separator"), ColorSection.defaults().divider.color),
            false,
            24
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Yields null when there is no bundle or no saved entry. A string that fails to decode is
        // logged and rethrown, so creation fails rather than continuing with the default mode.
        savedFiltering = savedInstanceState?.getString("SAVED_FILTERING_KEY")?.let { string ->
            val json: Json = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
            try {
                json.decodeFromString(json.serializersModule.serializer<ActivitiesListViewModel.SavedFiltering>(), string)
            } catch (e: SerializationException) {
                resolver().logger()
                    .log("String decoding of ${Encodable.Companion.javaClass} went wrong: ${e.message}")
                throw e
            }
        }
        // Reading the property forces the view model, and therefore the factory, to be created
        // now, after savedFiltering is known; reading it earlier would seed the view model without
        // the saved mode.
        viewModel
    }

    override fun onResume() {
        super.onResume()
        val container = resolver()
        // A screen view is tracked on every resume, named by the layout's analytics screen name
        // together with the fixed "activities_list" value, with no extra parameters.
        val eventId: String = layoutData.analytics.screenName
        val screen = Screen(eventId, "activities_list")
        container.track(ScreenViewEvent(screen, emptyMap()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val filteringHandler = viewModel.favoritesVisibilityHandler
        // Nothing is saved when the handler has no current filtering info, and in that case the
        // next onCreate leaves savedFiltering null.
        val filtering = filteringHandler.currentFilteringInfo()?.let {
            ActivitiesListViewModel.SavedFiltering(filteringHandler.currentMode(), it)
        }
        if (filtering != null) {
            outState.putEncodable("SAVED_FILTERING_KEY", filtering)
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search button is added only when the layout data has a search config; it sits on the
        // toolbar's right side, and OpenSearchListener handles clicks with this fragment and that
        // config.
        layoutData.search?.let { search ->
            val searchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)
            binding.activityListToolbar.addButton(
                null,
                searchIcon,
                0,
                KibaToolbar.Side.RIGHT,
                false,
                OpenSearchListener(this, search)
            )
        }
        val eventId = layoutData.analytics.screenName
        val isDividerEnabled = layoutData.isDividerEnabled
        // Stays null when the layout data has no favorites config; the arguments follow the order
        // enabled light, enabled dark, disabled light, disabled dark.
        val icons = layoutData.favorites?.let {
            FavoriteIcons(
                it.enabled.lightIcon,
                it.enabled.darkIcon,
                it.disabled.lightIcon,
                it.disabled.darkIcon,
            )
        }

        // Opens the favoritesOptions dialog for the tapped card, passing the card's itemId as a
        // string under the "activityId" redirection parameter.
        val openOptionsDialog: (ListItem.CardItem) -> Unit = { activityItem ->
            val activityId = activityItem.itemId
            favoritesRepository.value.open(
                layoutData = layoutData.favoritesOptions,
                fragment = this,
                redirectionParameters = mapOf("activityId" to activityId.toString())
            )
        }

        val adapter = ActivitiesListAdapter(
            fragment = this,
            eventID = eventId,
            isDividerEnabled = isDividerEnabled,
            icons = icons,
            dividerColor = itemDecorationConfig,
            isTestAppModeEnabled = viewModel.isTestAppModeEnabled,
            onActivityClickListener = openOptionsDialog
        )

        listAdapter = adapter
        // Holds back restoring the scroll position until the adapter has items, since the list
        // arrives later from the collected flow.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding.root.setBackgroundColor(Palette.main.background())

        binding.activityListRecyclerView.apply {
            this.adapter = listAdapter
            // With no item animator, each submitted list replaces rows without change animations.
            itemAnimator = null
            addItemDecoration(ItemDecorationWrapper(itemDecorationConfig))
        }
        // combine emits only after each of the three sources has emitted once; after that, any new
        // value recomputes the items using the latest values of the other two. Each filtering
        // change first reloads the data source via onEach. flowOn moves the item computation to
        // Dispatchers.Default, while collection stays in the launching context. collectLatest
        // cancels an unfinished view update when a newer list arrives.
        viewLifecycleOwner.launchOnLifecycle(Lifecycle.State.STARTED, EmptyCoroutineContext) {
            val model = viewModel
            val widgets = layoutData.customFilters
            combine(
                model.isMyFavoritesFilteringEnabled,
                model.isTestAppModeEnabled.updates(),
                model.favoritesVisibilityHandler.asFlow()
                    .onEach { model.reloadDataSource() }
            ) { isMyFavorites, favorites, filtering ->
                model.listItems(widgets, isMyFavorites, favorites, filtering)
            }.flowOn(Dispatchers.Default)
                .collectLatest { displayItems ->
                    listAdapter.submitList(displayItems)
                    val isEmpty = displayItems.isEmpty()

                    // The empty view is managed only when the favorites config has an empty state;
                    // otherwise its visibility is never changed here. When managed, its image,
                    // texts, colors and styles are reapplied on every emission.
                    layoutData.favoriteConfig?.emptyState?.let { emptyState ->
                        val colors = Palette.main.emptyView
                        val styles = Typography.main.emptyView
                        binding.activityListEmptyView.isVisible = isEmpty
                        binding.activityListEmptyViewImage.loadImage(
                            emptyState.image,
                            viewLifecycleOwner.lifecycleCoroutineScope(),
                            true
                        )
                        binding.activityListEmptyViewTitle.text =
                            translations.translate(emptyState.title)
                        // Uses the palette's emptyView "title" color, falling back to the default
                        // primary text color.
                        binding.activityListEmptyViewTitle.setTextColor(
                            CommonHelpers.resolveColor(resolver(),
                                colors.path("title"),
                                ColorSection.defaults().text.primary
                            )
                        )
                        TextStyling.applyTextStyle(binding.activityListEmptyViewTitle,
                            styles.style("title", TextStyleIds.titleL)
                        )

                        binding.activityListEmptyViewSubtitle.text =
                            translations.translate(emptyState.subtitle)
                        // Uses the palette's emptyView "subtitle" color, falling back to the
                        // default secondary text color.
                        binding.activityListEmptyViewSubtitle.setTextColor(
                            CommonHelpers.resolveColor(resolver(),
                                colors.path("subtitle"),
                                ColorSection.defaults().text.secondary
                            )
                        )
                        TextStyling.applyTextStyle(binding.activityListEmptyViewSubtitle,
                            styles.style("subtitle", TextStyleIds.bodyM)
                        )
                    }
                    val filteringBar = binding.activityListFilteringBar
                    // While the bar is not hidden, the toolbar's elevation is set to zero and top
                    // and bottom borders in the filter border color are shown; the bar's setup
                    // runs again on every emission.
                    if (!filteringBar.isHidden) {
                        val filterColors = Palette.main.filters
                        binding.activityListToolbar.elevation = 0f
                        binding.activityListFilteringBarBorderTop.apply {
                            isVisible = true
                            setBackgroundColor(filterColors.borderColor())
                        }
                        binding.activityListFilteringBarBorderBottom.apply {
                            isVisible = true
                            setBackgroundColor(filterColors.borderColor())
                        }
                        filteringBar.isVisible = true
                        filteringBar.setup(
                            filterColors,
                            Typography.main.filters,
                            false,
                            viewLifecycleOwner.lifecycleCoroutineScope()
                        )
                        // The favorites button is configured only when both the favorites config
                        // and its filters are present; its initial state comes from the current
                        // value of isMyFavoritesFilteringEnabled.
                        layoutData.favoriteConfig?.let { favoriteConfig ->
                            favoriteConfig.filters?.let { filters ->
                                val selected = FilterButton.State.Selected(
                                    filters.selected.title,
                                    filters.selected.icon,
                                    filters.selected.description
                                )
                                val unselected = FilterButton.State.Unselected(
                                    filters.unselected.title,
                                    filters.unselected.icon,
                                    filters.unselected.description
                                )
                                // The button is selected while the list is filtered to favorites.
                                filteringBar.setupFavoritesButton(
                                    viewModel.isMyFavoritesFilteringEnabled.value,
                                    selected,
                                    unselected,
                                    FilteringClickHandler(this@ActivitiesListFragment)
                                )
                            }
                        }
                    }
                    // The listener is replaced on every emission, whether or not the bar is
                    // hidden, and carries the screen name for the handler's listener.
                    filteringBar.setListener(
                        viewModel.favoritesVisibilityHandler.createListener(this@ActivitiesListFragment, eventId)
                    )
                }
        }
        // Runs after the collector is launched and applies the restored mode to both the flag and
        // the handler so they agree. Any mode other than MY_FAVORITES becomes DEFAULT.
        savedFiltering?.let { filtering ->
            val model = viewModel
            val isMyFavorites = filtering.mode == FilteringHandler.Mode.MY_FAVORITES
            model.isMyFavoritesFilteringEnabled.value = isMyFavorites
            model.favoritesVisibilityHandler.switchMode(
                if (isMyFavorites) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
            )
        }
    }

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun createNavigationStrategy(): ToolbarConfig {
        val toolbar = binding.activityListToolbar
        val colors = ToolbarColorsConfig(Palette.main)
        val styles = ToolbarStyleConfig(Typography.main)
        // When the layout data has no title, the key "event.activities.title" is translated
        // instead.
        val title = translations.translate(layoutData.title ?: "event.activities.title")
        return ToolbarConfigImpl(this, toolbar, colors, styles, title)
    }

    override fun getStatusBarStyle(): DefaultColors.StatusBar =
        Palette.main.statusBar()

    /**
     * Decodes with the serializers module of the resolved Json instance; a failure is logged and
     * rethrown to the caller.
     */
    override fun decodeLayoutData(encoded: String): Encodable {
        val json: Json = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
        return try {
            json.decodeFromString(json.serializersModule.serializer<ActivitiesListLayoutData>(), encoded)
        } catch (e: SerializationException) {
            resolver().logger()
                .log("String decoding of ${Encodable.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    private companion object {
        /** The fragment's delegated properties, as its Java listeners name them (they read none). */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = emptyArray()
    }
}
