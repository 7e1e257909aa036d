/*
 * Shows a loading screen that the user cannot cancel while a project switch runs, and shows an
 * alert if the switch fails. The page data is decoded from JSON and supplies the project and
 * analytics names. In onViewCreated, the fragment clears the activity-shared view model's error,
 * styles a label and a progress bar, starts collecting errors and only then starts the switch. A
 * screen view with the project's group and name is tracked on each resume.
 */
package weltezo

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import theme.BadgeTheme
import colors.colorTheme
import com.allevan.interfacekit.multiproject.WelteZoLayoutData
import com.allevan.interfacekit.ui.viewBinding
import logging.log
import di.resolver
import databinding.FragmentProjectSwitchingBinding
import dialog.DialogManager
import fonts.FontTheme
import app.common.TextStyling
import di.unwrap
import app.common.CommonHelpers.resolveColor
import app.common.track
import registration.Parameters
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import layoutdata.LayoutData
import localization.Translator
import metadata.MetadataKey
import metadata.onboardingFlow
import metadata.projectGroup
import metadata.projectName
import onboarding.OnboardingPage
import screens.Screen
import tracking.ScreenView
import translation.translate
import app.textstyle.TextStyleIds
import viewmodel.ProjectSwitchingViewModel

internal class WelteZoFragment(
    id: String? = null,
    data: WelteZoLayoutData? = null
) : OnboardingPage<WelteZoLayoutData>(data, id) {

    override val binding: FragmentProjectSwitchingBinding by viewBinding(FragmentProjectSwitchingBinding::inflate)

    // Shared with the hosting activity
    private val viewModel: ProjectSwitchingViewModel by viewModels(ownerProducer = { requireActivity() }) {
        unwrap(
            resolver().resolve(WelteZoViewModelFactory::class, Unit, Parameters())
        ) as WelteZoViewModelFactory
    }

    private val strings: Translator by lazy {
        unwrap(resolver().resolve(Translator::class, Unit, Parameters())) as Translator
    }
    private val dialogManager: DialogManager by lazy {
        unwrap(resolver().resolve(DialogManager::class, Unit, Parameters())) as DialogManager
    }
    override val pageModel: ScreenView by lazy {
        // Evaluated on first access, and throws IllegalStateException if the page data has no
        // onboarding analytics.
        val onboardingAnalytics = pageData.onboardingAnalytics ?: error("Onboarding analytics are null")

        ScreenView(
            event = Screen(onboardingAnalytics.screenName, "project_switching"),
            metadata = mapOf(MetadataKey.onboardingFlow to "${onboardingAnalytics.flowName} Onboarding")
        )
    }

    /**
     * On a SerializationException, the message is logged and the same exception is rethrown, so
     * the caller still sees the failure.
     */
    override fun createPageData(data: String): WelteZoLayoutData {
        val layoutCompanion = LayoutData.Companion
        val stringDecoder = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json

        return try {
            stringDecoder.decodeFromString<WelteZoLayoutData>(data)
        } catch (e: SerializationException) {
            resolver().logger.log("String decoding of ${layoutCompanion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again, using
        // pageData.analytics rather than the onboarding analytics.
        resolver().track(
            ScreenView(
                event = Screen(pageData.analytics.screenName, "project_switching"),
                metadata = mapOf(
                    MetadataKey.projectGroup to pageData.project.group.name,
                    MetadataKey.projectName to pageData.project.name
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before the collector below starts, so only errors from this switch reach the
        // alert.
        viewModel.mutableError.value = null
        isCancelable = false

        // The view must be focusable and hold focus, or the key listener set next receives no key
        // events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(WelteZoKeyListener())

        binding.welteZoLabelView.apply {
            text = strings.translate("interfaceKit.project_switching.loading")
            FontTheme.current.resolve("label", TextStyleIds.bodyM).let { style ->
                TextStyling.applyTextStyle(this, style)
            }
            // The badge palette's text color is passed as the fallback for the theme's "label"
            // colors.
            val textColor = resolveColor(
                resolver(),
                colorTheme.colorsFor("label"),
                BadgeTheme.defaults().palette.text
            )

            setTextColor(textColor)
        }

        binding.welteZoProgressBar.apply {
            val primary = resolveColor(
                resolver(),
                colorTheme.colorsFor("activityIndicator"),
                BadgeTheme.defaults().palette.primary
            )

            // A single-color state list gives the indeterminate animation the same tint in every
            // state.
            val color = ColorStateList.valueOf(primary)

            indeterminateTintList = color
        }

        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed;
        // null values mean no error and are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collectLatest { throwable ->
                if (throwable != null) {
                    dialogManager.showAlert(
                        message = strings.translate("common.an_error_occured"),
                        positiveButton = strings.translate("common.ok"),
                        positiveCallback = {
                            requireActivity().onBackPressed()
                        }
                    )

                    resolver().logger.log(
                        "An error occured during switching project",
                        throwable
                    )
                }
            }
        }

        // Started after the collector is launched, and again each time the view is created.
        viewModel.switchProject(pageData.project)
    }
}
