/*
 * Shows a list of locations whose data, filters and next destination come from the layout data,
 * and keeps the user's filtering across recreation of the fragment. onSaveInstanceState stores the
 * view model's current filtering as JSON, and onCreate decodes it into filteringInfo. The view
 * model factory reads filteringInfo through initialFiltering when the view model is first created.
 * onViewCreated builds the adapter before it starts LocationListStateCollector, because the
 * collector reads the view model and the adapter. Tapping a location pushes a route to the
 * resolved destination, and adds the tapped location as data only for the location detail feature.
 */
package locationlist

import screens.Screen
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.launchOnStart
import com.essence.fest.R
import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import com.allevan.maps.locationdetail.LocationDetailData
import com.allevan.maps.locationlist.LocationListLayoutData
import coroutines.CoroutineContexts
import databinding.LocationlistFragmentBinding
import di.resolver
import translation.translate
import registration.Parameters
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import locationdetail.LocationDetailFeature
import mapscolors.MapsColors
import mapsstyles.MapsStyles
import navigator.Navigator
import presenter.LocationListPresenter
import presenter.Presenter
import redirection.RedirectionHashProvider
import routing.RouteResolver
import serialization.JsonSerializable
import jsondata.BundleExtensions.putJson
import app.common.CommonHelpers.resolveColor
import app.common.track
import theme.ColorPalette
import theme.ToolbarColors
import app.textstyle.TopBarStyle
import events.ScreenViewEvent
import localization.Translator
import uikit.ListDecoration
import uikit.ListSeparatorDecoration
import viewmodel.ViewModelFactory
import viewmodel.LocationListViewModel

internal class LocationListFragment : BaseFragment<LocationListLayoutData>,
    RedirectionHashProvider {

    constructor() : super(null)

    constructor(data: LocationListLayoutData) : super(data)

    /**
     * resolver() is called when the fragment is constructed, but the resolve call waits until
     * first use inside lazy, so each dependency is resolved once per fragment instance.
     */
    private val translator: Translator by resolver().let { scope ->
        lazy { scope.resolve(Translator::class, Unit, Parameters()) as Translator }
    }
    private val navigator: Navigator by resolver().let { scope ->
        lazy { scope.resolve(Navigator::class, Unit, Parameters()) as Navigator }
    }

    /**
     * viewModels is lazy, so the factory runs only when viewModel is first used and no stored
     * instance exists. filteringInfo must already be set by onCreate at that point, or the saved
     * filters are not passed to the view model.
     */
    private val viewModel: LocationListViewModel by viewModels(
        factoryProducer = {
            // The factory receives the filtering mode and the initial filters as parameters.
            val parameters = listOf(FilteringHandler.Mode.DEFAULT, initialFiltering()).toTypedArray()
            resolver().resolve(ViewModelFactory::class, Unit, Parameters(*parameters)) as ViewModelProvider.Factory
        }
    )
    override val binding: LocationlistFragmentBinding by viewBinding(LocationlistFragmentBinding::inflate)

    private lateinit var listAdapter: LocationListAdapter

    // What the state collector (LocationListStateCollector) binds: the view model and the list's adapter.
    internal val listViewModel: LocationListViewModel get() = viewModel
    internal val locationsAdapter: LocationListAdapter get() = listAdapter
    /**
     * Stays null on first creation, and when the saved Bundle has no filtering entry.
     */
    private var filteringInfo: FilteringInfo? = null

    /**
     * Decodes with the Json instance from the resolver. On a SerializationException it logs and
     * rethrows, so the caller sees the failure and gets no partial object.
     */
    override fun decodeLayoutData(string: String): JsonSerializable {
        val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
        return try {
            json.decodeFromString<LocationListLayoutData>(string)
        } catch (e: SerializationException) {
            resolver().logger.error("String decoding of ${JsonSerializable.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decoding runs only when a saved Bundle holds the key. A malformed string is logged and
        // rethrown, so creation fails and does not fall back to layoutData.filtering.
        filteringInfo = savedInstanceState?.getString(SAVED_FILTERING_KEY)?.let { string ->
            val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
            try {
                json.decodeFromString<FilteringInfo?>(string)
            } catch (e: SerializationException) {
                resolver().logger.error("String decoding of ${JsonSerializable.javaClass} went wrong: ${e.message}")
                throw e
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Using viewModel here creates the view model if nothing has used it yet, and this runs
        // the factory.
        putJson(outState, SAVED_FILTERING_KEY, viewModel.filtering.currentFiltering())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each view. It shares listDecoration with the separator
        // decoration added below, so item padding and separators match.
        listAdapter = LocationListAdapter(
            screenIdFactory = layoutData.screenIdFactory,
            onLocationSelected = ::onLocationTap,
            viewHashProvider = this@LocationListFragment,
            categoryHash = layoutData.screenId.name,
            decoration = listDecoration
        ).also {
            // The RecyclerView waits to restore its saved scroll position until the adapter has
            // items. This way the position is not used up on the empty first layout, before the
            // collector sends the list.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // The search button is added only when the layout data has a search entry.
        layoutData.search?.let { search ->
            val searchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)
            binding.locationlistToolbar.addButton(
                null,
                searchIcon,
                0,
                KibaToolbar.Position.RIGHT,
                true,
                SearchClickListener(this, search)
            )
        }

        // This must come after listAdapter is assigned, because the collector reads
        // locationsAdapter. It is bound to the view lifecycle, so each new view gets a new
        // collector.
        viewLifecycleOwner.launchOnStart(
            Lifecycle.State.STARTED,
            CoroutineContexts.primary,
            LocationListStateCollector(this, null)
        )

        with(binding.locationlistRvList) {
            setBackgroundColor(MapsColors.locationList.backgroundColor())

            addItemDecoration(ListSeparatorDecoration(listDecoration))

            adapter = this@LocationListFragment.listAdapter
        }
    }

    private fun onLocationTap(item: LocationListItem.LocationItem) {
        val routeResolver = resolver().resolve(RouteResolver::class, Unit, Parameters()) as RouteResolver
        // Example: if nextDestination resolves to null, the fallback uses the detail key. That
        // FeatureInfo is then copied with LocationDetailData(item.hash, Analytics(screenId name))
        // as JSON. Any other resolved feature is pushed unchanged.
        val featureInfo = routeResolver.resolve(layoutData.nextDestination, null)
            ?: FeatureInfo(LocationDetailFeature.FEATURE_KEY)
        // Only the location detail feature gets the tapped location as its data.
        val route = Route.Push(
            featureInfo = featureInfo
                .takeIf { it.featureKey != LocationDetailFeature.FEATURE_KEY }
                ?: featureInfo.copy(
                    data = LocationDetailData(
                        item.hash,
                        LocationDetailData.Analytics(layoutData.screenId.name)
                    ).toJson()
                )
        )
        navigator.navigateTo(route, this@LocationListFragment)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so a screen view is also tracked each time the user comes
        // back from a pushed screen or from the background.
        resolver().track(
            ScreenViewEvent(Screen(layoutData.screenId.name, "locations_list"), emptyMap())
        )
    }

    /**
     * The layout title is passed to the translator together with the translated default list
     * title.
     */
    override fun createPresenter(): Presenter = LocationListPresenter(
        this,
        binding.locationlistToolbar,
        ToolbarColors(MapsColors.locationList),
        TopBarStyle(MapsStyles.toolbar),
        translator.translate(
            layoutData.title ?: "",
            translator.translate("maps.locations_list.title")
        )
    )

    override fun getStatusBarStyle(): DefaultColors.StatusBar = MapsColors.locationList.statusBar()

    override val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    /**
     * Built on first use in onViewCreated, so the separator colour for the current appearance is
     * resolved once for each fragment instance. It uses padding 24 and draws no separator after
     * the last item.
     */
    private val listDecoration by lazy {
        val palette = MapsColors.locationList
        ListDecoration(
            padding = 24,
            separator = resolveColor(resolver(),
                palette.colorList("separator"),
                ColorPalette.instance().appearance.value
            ),
            showSeparatorOnLastItem = false
        )
    }

    /**
     * Saved filtering wins over layoutData.filtering. If neither exists, the map is empty and the
     * view model gets no initial DEFAULT filters.
     */
    private fun initialFiltering(): Map<FilteringHandler.Mode, FilteringInfo> {
        val filtering = mutableMapOf<FilteringHandler.Mode, FilteringInfo>()
        // Example: with no saved filters and a layout filtering value F, the map returned is
        // {DEFAULT: F}.
        val info = filteringInfo ?: layoutData.filtering
        if (info != null) {
            filtering[FilteringHandler.Mode.DEFAULT] = info
        }
        return filtering
    }

    private companion object {
        /**
         * The same key is written in onSaveInstanceState and read in onCreate.
         */
        const val SAVED_FILTERING_KEY = "SAVED_FILTERING_KEY"
    }
}
