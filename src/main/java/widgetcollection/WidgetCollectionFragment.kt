/*
 * Shows a screen built from WidgetCollectionLayoutData: a list of widgets with an optional header,
 * a themed background, a toolbar filled with buttons, and back/close navigation. The layout data
 * comes from BaseFragment's layoutData, and decodeLayoutData parses it from a JSON string. The
 * widget list is created once and cached in the view model, so it survives view recreation. While
 * the view is at least STARTED, the list view is bound and its flow collected. A screen-view event
 * is tracked on each resume.
 */
package widgetcollection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import colors.ButtonTintProvider
import theme.Theme
import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.databinding.WidgetCollectionFragmentBinding
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarButton
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import com.allevan.interfacekit.widgets.WidgetCollectionLayoutData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.AppContainer
import events.ScreenViewEvent
import registration.Parameters
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import base.BaseFragment
import layoutdata.LayoutData
import navigation.ButtonsNavigationStrategy
import navigation.NavigationControls
import navigation.ToolbarNavigationStrategy
import redirection.RedirectionHashProvider
import screens.Screen
import textstyles.TextStyles
import app.textstyle.TopBarStyle
import util.createWidgets
import app.common.track
import di.unwrap
import logging.error
import viewmodel.WidgetCollectionViewModel

/**
 * data defaults to null, so the fragment can also be created with no arguments.
 */
class WidgetCollectionFragment(
    data: WidgetCollectionLayoutData? = null
) : BaseFragment<WidgetCollectionLayoutData>(data), RedirectionHashProvider {

    override fun onResume() {
        super.onResume()

        // Sent from onResume, so every return to this screen logs again; the screen type is always
        // "widget_collection" and no extra properties are sent.
        AppContainer.get().track(
            ScreenViewEvent(
                Screen(layoutData.tracking.screenName, "widget_collection"),
                emptyMap()
            )
        )
    }

    override val binding by viewBinding(WidgetCollectionFragmentBinding::inflate)

    /**
     * This view model is scoped to the fragment, not its view, so its cached widgets outlive
     * onDestroyView.
     */
    private val viewModel by viewModels<WidgetCollectionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches STARTED and is cancelled when it drops
            // below, so the list is re-bound after every stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                val widgetCollectionView = binding.widgetCollectionRecyclerView
                // Without headerInfo no header is passed and the list shows only widgets.
                val headerView = layoutData.headerInfo?.let { WidgetCollectionView.Header(it) }
                val viewModel = viewModel
                val widgetInfos = layoutData.widgetInfos
                // Widgets are built once and kept in the view model
                val widgets = viewModel.widgets ?: createWidgets(widgetInfos, viewModel.widgetProvider).also {
                    viewModel.widgets = it
                }
                // collect() suspends for as long as the view stays started; its cancellation ends
                // the binding.
                widgetCollectionView.bind(
                    headerView,
                    widgets,
                    this@WidgetCollectionFragment,
                    layoutData.tracking.screenName,
                ).collect()

            }
        }

        // Set directly rather than inside the lifecycle block, so the themed background applies
        // once per view creation.
        binding.root.background = ColorDrawable(Theme.palette.backgroundColor)

        layoutData.topBar?.let { topbar ->
            with(binding.backCloseButtonToolbar) {
                // index is the button's position within its side. Image buttons are added in
                // coroutines on the view lifecycle scope and stop if the view is destroyed first.
                // Text buttons are added at once, so image buttons may appear after them.
                topbar.rightButtons?.forEachIndexed { index, button ->
                    when (button) {
                        is TopBarButton.ImageButton -> viewLifecycleOwner.lifecycleScope.launch {
                            addImageButton(
                                button,
                                KibaToolbar.Side.RIGHT,
                                index,
                                this@WidgetCollectionFragment,
                            )
                        }
                        is TopBarButton.TextButton -> addTextButton(
                            button,
                            KibaToolbar.Side.RIGHT,
                            index,
                            this@WidgetCollectionFragment,
                        )
                    }
                }

                // Same handling as the right side, with KibaToolbar.Side.LEFT.
                topbar.leftButtons?.forEachIndexed { index, button ->
                    when (button) {
                        is TopBarButton.ImageButton -> viewLifecycleOwner.lifecycleScope.launch {
                            addImageButton(
                                button,
                                KibaToolbar.Side.LEFT,
                                index,
                                this@WidgetCollectionFragment,
                            )
                        }
                        is TopBarButton.TextButton -> addTextButton(
                            button,
                            KibaToolbar.Side.LEFT,
                            index,
                            this@WidgetCollectionFragment,
                        )
                    }
                }
            }
        }
    }

    override fun decodeLayoutData(layoutData: String): LayoutData {
        // The Json instance comes from AppContainer with an empty parameter list; the cast throws
        // if the resolved object is not Json.
        val json = unwrap(
            AppContainer.get().resolve(Json::class, Unit, Parameters(*arrayOf<Any?>()))
        ) as Json
        return try {
            json.decodeFromString<WidgetCollectionLayoutData>(layoutData)
        } catch (e: SerializationException) {
            AppContainer.get().logger.error(
                "String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    /**
     * Read from the current layoutData on every access, so it is never cached.
     */
    override val redirectionHash: RedirectionHash get() =
        layoutData.redirectionHash

    override fun createNavigationStrategy(): NavigationControls {
        return with(layoutData) {
            // Standalone back/close buttons only when a header is shown without a top bar
            if (headerInfo != null && topBar == null) {
                ButtonsNavigationStrategy(
                    this@WidgetCollectionFragment,
                    binding.navigateBackButton,
                    binding.navigateCloseButton,
                    ButtonTintProvider(Theme.palette),
                )
            } else {
                ToolbarNavigationStrategy(
                    this@WidgetCollectionFragment,
                    binding.backCloseButtonToolbar,
                    ButtonTintProvider(Theme.palette),
                    TopBarStyle(TextStyles.topBar),
                )
            }
        }
    }

    /**
     * Taken from the theme palette on each call.
     */
    override fun getStatusBarStyle(): DefaultColors.StatusBar =
        Theme.palette.statusBar
}
