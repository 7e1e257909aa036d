/*
 * Shows map features as pins on a map view with a bottom sheet for the tapped pin's location
 * detail, a filtering bar, a search button and a current-location button. A tapped marker is
 * redrawn as selected, its detail fragment fills the sheet, and hiding the sheet redraws it
 * unselected. Markers are tracked in markersByFeature, which selection, filtering and clicks all
 * read, and each marker change is a remove and re-add. The filtering view model supplies the
 * visible pins, the location provider and the saved filtering. The map view gets every lifecycle
 * call forwarded, and its state is saved in onStop and written out in onSaveInstanceState.
 */
package geomap.ui

import activity.ActivityProvider
import screens.Screen
import analytics.AnalyticsTracker
import events.ScreenViewEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.kiba_maps.databinding.GeoMapFragmentBinding
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import di.resolver
import di.unwrap
import registration.Parameters
import dialog.DialogManager
import image.MarkerIconFlow
import image.imageLoader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import layout.LayoutData
import layout.putLayoutData
import navigation.DefaultNavigationControls
import redirection.RedirectionHashProvider
import navigation.NavigationControls
import theme.InterfaceTheme
import theme.MapsTheme
import colors.ThemeColors
import app.common.CommonHelpers.resolveColor
import localization.Translator
import translation.translate
import viewmodel.ViewModelFactory
import app.click.setDebouncedClickListener
import ui.setShadowColor
import geomap.GeoMapViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.min
import app.filter.FilterSelector
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.maps.locationdetail.LocationDetailData
import feature.FeatureRegistry
import filtering.filteringBarData
import filtering2.StateFilteringHandler
import locationdetail.LocationDetailFeature
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dialogs.PermissionOptions
import dialogs.PermissionRationale

class GeoMapFragment : BaseFragment<GeoMapLayoutData>, RedirectionHashProvider {

    constructor() : super(null)

    constructor(data: GeoMapLayoutData) : super(data)

    override val binding: GeoMapFragmentBinding by viewBinding(GeoMapFragmentBinding::inflate)

    lateinit var mapView: MapView

    /**
     * Each shown marker mapped to its feature. Changing a marker removes its entry and adds a new
     * key, so a Marker object is stale once changed. Filtering updates only the markers present
     * here when the pins emit.
     */
    val markersByFeature: MutableMap<Marker, MapData.Feature> = LinkedHashMap()

    /**
     * Set when a marker is drawn as selected. Deselecting keeps the reference, and changeMarker
     * then finds no entry for it and only removes it again.
     */
    var selectedMarker: Marker? = null

    /**
     * Non-null while the sheet shows a feature's detail. The sheet callback uses it to deselect
     * only once per hide.
     */
    var currentRoute: Route? = null

    private val dialogManager: DialogManager by lazy { unwrap(resolver().resolve(DialogManager::class, Unit, Parameters())) as DialogManager }

    private val translator: Translator by lazy { unwrap(resolver().resolve(Translator::class, Unit, Parameters())) as Translator }

    private val analyticsTracker: AnalyticsTracker by lazy { unwrap(resolver().resolve(AnalyticsTracker::class, Unit, Parameters())) as AnalyticsTracker }

    // Every point of every feature, used to compute the camera bounds
    private val featurePoints: List<LatLng> by lazy {
        layoutData.mapData.features.flatMap { feature ->
            when (feature.geometry.type) {
                MapData.GeometryType.Point -> listOf(feature.geometry.point)
                else -> feature.geometry.points
            }
        }
    }

    /**
     * Reacts only to the hidden state and ignores sliding.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Clearing the route first means later hidden callbacks do nothing. isAdded guards
                // the view lifecycle scope.
                if (currentRoute != null && isAdded) {
                    currentRoute = null
                    viewLifecycleOwner.lifecycleScope.launch {
                        deselectMarker()
                    }
                }
            }
        }
    }

    /**
     * Restored in onCreate and read once, when the view model factory first runs.
     */
    var filteringInfo: FilteringInfo? = null

    /**
     * Filled in onStop from the map view, passed to mapView.onCreate, and written out in
     * onSaveInstanceState.
     */
    var savedMapViewState: Bundle? = null

    /**
     * Runs on the first access, which is in onViewCreated, after onCreate has restored
     * filteringInfo. A saved filtering wins over the layout's default. With neither, the mode map
     * is empty.
     */
    private val filteringViewModel: GeoMapViewModel by viewModels {
        val filteringInfoByMode = LinkedHashMap<FilteringHandler.Mode, FilteringInfo>()
        val info = filteringInfo ?: layoutData.defaultFiltering
        if (info != null) {
            filteringInfoByMode[FilteringHandler.Mode.DEFAULT] = info
        }
        // The mode and the mode map go to the resolver as positional parameters, in this order.
        val parameters = listOf(FilteringHandler.Mode.DEFAULT, filteringInfoByMode)
        unwrap(resolver().resolve(ViewModelFactory::class, Unit, Parameters(*parameters.toTypedArray()))) as ViewModelFactory
    }

    override val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    /**
     * Waits for the map, then picks bounds. With no feature points nothing moves. With
     * withUserLocation and location shown, the first location is included, unless it lies outside
     * both the visible region and the feature bounds: then a dialog shows and the camera stays
     * put.
     */
    private suspend fun fitCameraToBounds(withUserLocation: Boolean) {
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        var bounds: LatLngBounds? = null
        val featuresBounds = getLocationBounds(null)
        if (featuresBounds != null) {
            bounds = featuresBounds
            if (withUserLocation && map.isMyLocationEnabled) {
                val location: Location? = filteringViewModel.locationProvider.locations().first()
                if (location != null) {
                    val userPosition = LatLng(location.latitude, location.longitude)
                    val visibleBounds = map.projection.visibleRegion.latLngBounds
                    if (!visibleBounds.contains(userPosition) && !featuresBounds.contains(userPosition)) {
                        dialogManager.showDialog(
                            translator.translate("maps.geoMap.out_of_bounds.title"),
                            translator.translate("maps.geoMap.out_of_bounds.message"),
                        )
                        return
                    }
                    // Bounds are rebuilt around all points plus the user. The fallback keeps the
                    // feature bounds.
                    bounds = getLocationBounds(userPosition) ?: featuresBounds
                }
            }
        }
        if (bounds != null) {
            // Padding is 20% of the screen width, e.g. 1080 px gives 216 px on each side.
            val edgePadding = (resources.displayMetrics.widthPixels * 0.2).toInt()
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, edgePadding))
            // getMaxZoom replaces the zoom chosen by the bounds. A result of 13.46 becomes
            // zoomTo(14.8).
            val maxZoom = getMaxZoom(bounds)
            if (maxZoom != null) {
                map.moveCamera(CameraUpdateFactory.zoomTo(maxZoom * 1.1f))
            }
        }
    }

    /**
     * Redraws the previously selected marker as unselected, then finds the feature's marker by a
     * linear scan with equality and redraws it as selected. With no matching marker only the
     * deselection happens.
     */
    private suspend fun selectFeature(feature: MapData.Feature) {
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        selectedMarker?.let { changeMarker(it, map, false) }
        val marker = markersByFeature.keys.firstOrNull { markersByFeature[it] == feature }
        if (marker != null) {
            changeMarker(marker, map, true)
        }
    }

    private suspend fun deselectMarker() {
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        selectedMarker?.let { changeMarker(it, map, false) }
    }

    /**
     * Each bitmap the icon flow emits adds a marker at the feature's point and registers it. A
     * null from addMarker skips that emission. The call returns only when the flow completes.
     */
    private suspend fun showFeatureMarker(map: GoogleMap, feature: MapData.Feature, selected: Boolean) {
        val style = feature.properties.style
        MarkerIconFlow.load(resolver().imageLoader(), style?.icon, selected).collect { icon: Bitmap ->
            val marker = map.addMarker(
                MarkerOptions()
                    .position(feature.geometry.point)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon)),
            ) ?: return@collect
            markersByFeature[marker] = feature
            if (selected) {
                selectedMarker = marker
            }
        }
    }

    // Zoom level at which the bounds still fit on the screen
    private fun getMaxZoom(bounds: LatLngBounds): Float? {
        val context = context ?: return null
        val heightDp = context.resources.displayMetrics.heightPixels.toFloat() /
            Resources.getSystem().displayMetrics.density
        val zoomVertical = log2(
            360.0 / abs(bounds.northeast.longitude - bounds.southwest.longitude) * heightDp / 256,
        ).toFloat()
        val widthDp = context.resources.displayMetrics.widthPixels.toFloat() /
            Resources.getSystem().displayMetrics.density
        val zoomHorizontal = log2(
            180.0 / (bounds.northeast.latitude - bounds.southwest.latitude) * widthDp / 256,
        ).toFloat()
        return min(zoomVertical, zoomHorizontal)
    }

    /**
     * Replaces the marker with one drawn in the given state. If the marker has no entry, it is
     * only removed.
     */
    private suspend fun changeMarker(marker: Marker, map: GoogleMap, selected: Boolean) {
        marker.remove()
        val feature = markersByFeature.remove(marker)
        if (feature != null) {
            showFeatureMarker(map, feature, selected)
        }
    }

    /**
     * Builds a square box in degrees around the centre of all feature points, plus the center
     * argument if given. Empty input gives null.
     */
    private fun getLocationBounds(center: LatLng?): LatLngBounds? {
        val locations = if (center != null) featurePoints + center else featurePoints
        if (locations.isEmpty()) {
            return null
        }
        // A single point is its own centre. Otherwise the centre is that of the points' enclosing
        // bounds.
        val centerPoint = if (locations.size == 1) {
            locations[0]
        } else {
            val builder = LatLngBounds.Builder()
            for (location in locations) {
                builder.include(location)
            }
            builder.build().center
        }
        // Largest distance to the center, in degrees (about 111195 meters per degree)
        val radius = if (locations.size == 1) {
            1.0
        } else {
            locations.maxOf { location ->
                val results = FloatArray(3)
                Location.distanceBetween(
                    location.latitude,
                    location.longitude,
                    centerPoint.latitude,
                    centerPoint.longitude,
                    results,
                )
                results[0] / 111195.0
            }
        }
        // Half-width is 1.5 times the radius: 0.009 gives a box 0.027 degrees wide on each axis,
        // and a single point a 3 degree box.
        val delta = radius * 1.5
        return LatLngBounds(
            LatLng(centerPoint.latitude - delta, centerPoint.longitude - delta),
            LatLng(centerPoint.latitude + delta, centerPoint.longitude + delta),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle. Back collapses an expanded sheet and
        // hides a collapsed or half-expanded one.
        ActivityProvider.onBackPressedDispatcher?.addCallback(this) {
            when (BottomSheetBehavior.from(binding.bottomSheetLocationDetail.bottomSheetLayout).state) {
                BottomSheetBehavior.STATE_EXPANDED -> setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED ->
                    setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
                else -> {
                    // Disabling itself before passing back to the activity keeps the press from
                    // coming back into this callback.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are null on a fresh start.
        savedMapViewState = savedInstanceState?.getBundle(MAPVIEW_STATE_KEY)
        filteringInfo = savedInstanceState?.getString(KEY_SAVED_FILTERING)?.let { string ->
            val json: Json = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
            try {
                // Reads the string written by putLayoutData in onSaveInstanceState. A decode
                // failure is logged and rethrown.
                json.decodeFromString(json.serializersModule.serializer<FilteringInfo?>(), string)
            } catch (e: SerializationException) {
                resolver().logger.error("String decoding of ${LayoutData.javaClass} went wrong: ${e.message}")
                throw e
            }
        }
    }

    private fun setBottomSheetState(state: Int) {
        BottomSheetBehavior.from(binding.bottomSheetLocationDetail.bottomSheetLayout).state = state
    }

    private fun postMapUpdate(withUserLocation: Boolean) {
        // Posting defers the camera fit until the current UI message ends, by which time the view
        // is laid out. Fitting to bounds with padding needs a map that has a size.
        binding.root.post {
            viewLifecycleOwner.lifecycleScope.launch {
                fitCameraToBounds(withUserLocation)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view has no lifecycle of its own, so each fragment callback is forwarded to it.
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * Screen view is tracked on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        val screenName = layoutData.analytics.name
        analyticsTracker.track(ScreenViewEvent(Screen(screenName, "geo_map"), emptyMap()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the state captured in the latest onStop.
        outState.putBundle(MAPVIEW_STATE_KEY, savedMapViewState)
        // Saves the handler's current filtering so the view model factory can restore it.
        outState.putLayoutData(KEY_SAVED_FILTERING, filteringViewModel.filteringHandler.currentInfo())
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        // Map state is captured here, as the map view has already stopped.
        val mapViewState = Bundle()
        mapView.onSaveInstanceState(mapViewState)
        savedMapViewState = mapViewState
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = binding.mapview
        // Must run before getMapAsync and the other forwarded lifecycle calls.
        mapView.onCreate(savedMapViewState)
        viewLifecycleOwner.lifecycleScope.launch {
            val map = suspendCoroutine<GoogleMap> { continuation ->
                mapView.getMapAsync { continuation.resume(it) }
            }
            map.setOnMarkerClickListener(MarkerClickListener())
            // Each feature's marker loads in its own child coroutine, so a slow icon holds back no
            // other marker. A feature matching selectedFeatureId starts selected.
            for (feature in layoutData.mapData.features) {
                launch {
                    showFeatureMarker(map, feature, feature.properties.id == layoutData.selectedFeatureId)
                }
            }
        }

        val bottomSheetTheme = MapsTheme.bottomSheet
        val bottomSheet = binding.bottomSheetLocationDetail
        bottomSheet.bottomSheetLayout.backgroundTintList = ColorStateList.valueOf(bottomSheetTheme.backgroundColor())
        val bottomSheetColors = bottomSheetTheme.colors
        bottomSheet.swipeIndicator.setColorFilter(
            resolveColor(resolver(), bottomSheetColors.path("swipeIndicator"), ThemeColors.defaults().neutral.primary),
        )
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet.bottomSheetLayout)
        sheetBehavior.isHideable = true
        // Peek height is a quarter of the screen, e.g. 2000 px gives 500 px. Turning off
        // fit-to-contents enables the 0.65 half-expanded state used by showLocationSheet.
        sheetBehavior.peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.25).toInt()
        sheetBehavior.isFitToContents = false
        sheetBehavior.halfExpandedRatio = 0.65f
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // The sheet shows a selected pin's location only.
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        val selectedFeatureId = layoutData.selectedFeatureId
        // With a selected id that matches a feature, the camera is not fitted. An unknown id, or
        // none, fits it to all features without the user's location.
        if (selectedFeatureId != null) {
            if (layoutData.mapData.features.none { it.properties.id == layoutData.selectedFeatureId }) {
                postMapUpdate(false)
            }
        } else {
            postMapUpdate(false)
        }

        if (layoutData.defaultFiltering != null) {
            // The bar is shown and set up only when the layout has a default filtering.
            binding.filteringBar.apply {
                visibility = View.VISIBLE
                setup(
                    MapsTheme.geoMap.filteringBar,
                    InterfaceTheme.filtering.barStyle,
                    true,
                    viewLifecycleOwner.lifecycleScope,
                )
            }
        }
        // Called even without a filtering bar, so pin filtering still applies.
        joinFiltering()

        val search = layoutData.search
        if (search != null) {
            val searchColors = MapsTheme.geoMap.searchButton
            binding.searchButton.apply {
                backgroundTintList = ColorStateList.valueOf(
                    resolveColor(resolver(), searchColors.path("background"), ThemeColors.defaults().background.primary),
                )
                iconTint = ColorStateList.valueOf(
                    resolveColor(resolver(), searchColors.path("icon"), ThemeColors.defaults().icon.primary),
                )
                setShadowColor(resolveColor(resolver(), searchColors.path("shadow"), ThemeColors.defaults().neutral.shadow))
                // Taps closer than 1000 ms apart are dropped. The fragment is passed as the search
                // target.
                setDebouncedClickListener(1000) {
                    dialogManager.openSearch(search.placeholder, this@GeoMapFragment)
                }
                visibility = View.VISIBLE
            }
        }

        binding.myCurrentLocationButton.visibility =
            if (!layoutData.showCurrentLocationButton) View.GONE else View.VISIBLE
        if (layoutData.showCurrentLocationButton) {
            val locationColors = MapsTheme.geoMap.currentLocationButton
            binding.myCurrentLocationButton.apply {
                backgroundTintList = ColorStateList.valueOf(
                    resolveColor(resolver(), locationColors.path("background"), ThemeColors.defaults().background.primary),
                )
                iconTint = ColorStateList.valueOf(
                    resolveColor(resolver(), locationColors.path("icon"), ThemeColors.defaults().icon.primary),
                )
                setShadowColor(resolveColor(resolver(), locationColors.path("shadow"), ThemeColors.defaults().neutral.shadow))
                // Asks for location first, so fitCameraToBounds sees whether location is enabled
                // when it reads isMyLocationEnabled.
                setDebouncedClickListener(1000) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        enableMyLocation()
                        fitCameraToBounds(true)
                    }
                }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun createNavigationControls(): NavigationControls = DefaultNavigationControls(
        this,
        binding.navigateBackButton,
        binding.navigateCloseButton,
        MapsTheme.geoMap.navigationControls(),
    )

    /**
     * Decodes the layout as GeoMapLayoutData. Failures are logged and rethrown.
     */
    override fun decodeLayoutData(string: String): LayoutData {
        val json: Json = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
        val data = try {
            json.decodeFromString(json.serializersModule.serializer<GeoMapLayoutData>(), string)
        } catch (e: SerializationException) {
            resolver().logger.error("String decoding of ${LayoutData.javaClass} went wrong: ${e.message}")
            throw e
        }
        return data
    }

    // The filter bar shows the filtering's state (a tap on a filter opens its selector), and the pins follow it.
    private fun joinFiltering() {
        // The cast throws if the view model's handler is not a StateFilteringHandler.
        val handler = filteringViewModel.filteringHandler as StateFilteringHandler
        viewLifecycleOwner.lifecycleScope.launch {
            handler.stateFlow().collect { state ->
                if (layoutData.defaultFiltering != null) {
                    binding.filteringBar.setData(state.filteringBarData { id -> FilterSelector.show(childFragmentManager, handler, listOf(id)) })
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Markers whose feature is absent from the emitted pins are hidden, and the others
            // shown.
            filteringViewModel.getMapPins(layoutData.mapData).collect { pins ->
                markersByFeature.forEach { (marker, feature) -> marker.isVisible = feature in pins }
            }
        }
    }

    // The selected pin's location detail fills the bottom sheet, shown half expanded; hiding the sheet deselects it.
    private fun showLocationSheet(feature: MapData.Feature) {
        // The route carries the feature id and this screen's analytics name as JSON.
        val detail = LocationDetailData(feature.properties.id, LocationDetailData.Analytics(layoutData.analytics.name))
        val route = Route.Push(FeatureInfo(LocationDetailFeature.FEATURE_KEY, detail.toJson()))
        currentRoute = route
        val registry = unwrap(resolver().resolve(FeatureRegistry::class, Unit, Parameters())) as FeatureRegistry
        // Replaces any detail already in the sheet's container, so one detail shows at a time.
        childFragmentManager.beginTransaction()
            .replace(binding.bottomSheetLocationDetail.bottomSheetContent.id, registry.createFragment(route.featureInfo))
            .commit()
        setBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    // The map shows the device's location once the location permission (foreground) is granted: asked for when the
    // current-location button is first tapped.
    @SuppressLint("MissingPermission")
    private suspend fun enableMyLocation() {
        val map = suspendCoroutine<GoogleMap> { continuation -> mapView.getMapAsync { continuation.resume(it) } }
        // Once enabled, further taps skip the permission request.
        if (map.isMyLocationEnabled) return
        // A missing translation shows the key itself.
        fun text(key: String) = translator.translate(key) ?: key
        val title = text("maps.geoMap.location_permission.title")
        val rationale = PermissionRationale(title, text("maps.geoMap.location_permission.rationale"), text("common.ok"))
        val options = PermissionOptions(
            title,
            text("maps.geoMap.location_permission.settings_message"),
            text("maps.geoMap.location_permission.settings"),
            text("maps.geoMap.location_permission.not_now"),
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)),
        )
        // The first emitted permission result turns the map's location layer on or off.
        map.isMyLocationEnabled = filteringViewModel.locationProvider.requestPermissions(requireActivity(), rationale, options, false).first()
    }

    /**
     * Tracks the tap when the feature has analytics, starts redrawing the selection, and opens the
     * sheet.
     */
    inner class MarkerClickListener : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            // Returning false for an unknown marker leaves the tap to the map's default handling.
            val feature = markersByFeature[marker] ?: return false
            val analytics = feature.properties.analytics
            if (analytics != null) {
                analyticsTracker.track(
                    FeatureTapEvent(analytics.name, analytics.value.toString(), layoutData.analytics.name),
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                selectFeature(feature)
            }
            // The sheet opens at once, while the marker redraw may still be loading.
            showLocationSheet(feature)
            // Returning true consumes the tap, so the map's default marker handling does not run.
            return true
        }
    }

    companion object {
        /**
         * Keys for the map view's bundle and the encoded filtering inside the fragment's saved
         * state.
         */
        private const val MAPVIEW_STATE_KEY = "savedMapviewStateKey"
        private const val KEY_SAVED_FILTERING = "SAVED_FILTERING_KEY"
    }
}
