/*
 * Shows one location's detail as a widget list. The detail is looked up by the layout data's
 * location id, and while the view is started its widgets are bound to the recycler, built once and
 * kept in the view model. Layout data arrives as a JSON string decoded with the container's Json;
 * each resume reports a screen view, and the toolbar gives the back/close navigation.
 */
package fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.track
import app.textstyle.TopBarStyle
import colors.ButtonTintProvider
import com.allevan.interfacekit.databinding.WidgetCollectionFragmentBinding
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import base.BaseFragment
import di.resolver
import events.ScreenViewEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import locationdetail.LocationDetailViewModel
import navigation.NavigationControls
import navigation.ToolbarNavigationStrategy
import redirection.RedirectionHashProvider
import registration.Parameters
import screens.Screen
import textstyles.TextStyles
import theme.Theme
import util.createWidgets
import viewmodel.ViewModelFactory

/** The location detail screen ("Maps.LocationDetail"): the location's detail as a list of widgets, under a top bar. */
class FeatureFragment(data: LocationDetailLayoutData? = null) :
    BaseFragment<LocationDetailLayoutData>(data), RedirectionHashProvider {

    override val binding by viewBinding(WidgetCollectionFragmentBinding::inflate)

    private val viewModel by viewModels<LocationDetailViewModel> {
        // The factory comes from the container when the view model is first needed, not when the
        // fragment is constructed.
        resolver().resolve(ViewModelFactory::class, Unit, Parameters()) as ViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.background = ColorDrawable(Theme.palette.backgroundColor)
        // Without a detail for this id the screen keeps just its background: no widgets are built
        // or bound.
        val detail = viewModel.detail(layoutData.locationId) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on each stop and restarted on each start; the cached widgets
            // keep a restart from rebuilding them.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val widgets = viewModel.widgets ?: createWidgets(detail.widgetInfos, viewModel.widgetProvider).also {
                    viewModel.widgets = it
                }
                // collect() suspends until the STARTED block is cancelled, keeping the binding
                // live while the screen shows.
                binding.widgetCollectionRecyclerView.bind(
                    detail.header?.let { WidgetCollectionView.Header(it) },
                    widgets,
                    this@FeatureFragment,
                    layoutData.analytics.screenName,
                ).collect()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen counts as another view.
        resolver().track(ScreenViewEvent(Screen(layoutData.analytics.screenName, "location_detail"), emptyMap()))
    }

    /**
     * A malformed string makes decodeFromString throw.
     */
    override fun decodeLayoutData(layoutData: String): Any =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromString(LocationDetailLayoutData.serializer(), layoutData)

    override fun createNavigationStrategy(): NavigationControls = ToolbarNavigationStrategy(
        this,
        binding.backCloseButtonToolbar,
        ButtonTintProvider(Theme.palette),
        TopBarStyle(TextStyles.topBar),
    )

    override val redirectionHash: RedirectionHash get() = layoutData.redirectionHash

    companion object
}
