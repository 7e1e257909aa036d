/*
 * Shows one full-screen image described by layout data, with back and close buttons and screen
 * tracking. Layout data comes either from the constructor or from JSON that decodeLayoutData
 * decodes with an HTTP engine taken from the dependency resolver. When the view is created, the
 * background is themed, and the image view, the layout URL and the view lifecycle scope are passed
 * on together. The navigation controls, the tracked screen name and the redirection hash all read
 * the same layout data.
 */
package app.fullscreenmedia2

import android.os.Bundle
import android.view.View

import androidx.fragment.app.o0_2
import androidx.lifecycle.lifecycleScope

import di.resolver
import di.unwrap

import app.common.track
import base.BaseFragment
import kotlinx.serialization.json.Json
import logging.error
import layoutdata.LayoutData
import app.navigation.ButtonNavigationControls
import navigation.NavigationControls
import app.navigation3.Screen
import registration.Parameters
import resolution.DependencyResolver
import app.screens.ScreenTrackable
import kotlinx.serialization.SerializationException
import theme.Theme
import app.tracking.ScreenTrackEvent

import com.google.android.gms.internal.measurement.q7_2
import com.allevan.interfacekit.fullscreenmedia.FullScreenMediaLayoutData
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.interfacekit.databinding.FullScreenMediaFragmentBinding

import kotlin.reflect.typeOf

class FullScreenMediaFragment : BaseFragment<FullScreenMediaLayoutData>, ScreenTrackable {
    /**
     * Android recreates fragments through a no-argument constructor, so this one passes null to
     * the base class.
     */
    constructor() : super(null)

    constructor(data: FullScreenMediaLayoutData) : super(data)

    override val binding: FullScreenMediaFragmentBinding
            by viewBinding(FullScreenMediaFragmentBinding::inflate)

    // Reports the screen view to analytics
    override fun onResume() {
        super.onResume()
        val scopeHolder: DependencyResolver = resolver()
        // The analytics name is paired with the fixed "full_screen_media" type, and no extra
        // content is sent.
        val name = layoutData.analytics.name
        scopeHolder.track(ScreenTrackEvent(
            screen = Screen(name, "full_screen_media"),
            content = emptyMap(),
        ))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.root.setBackgroundColor(Theme.palette.backgroundColor())
        val url = layoutData.url
        // Anything launched in the view lifecycle scope is cancelled when the view is destroyed,
        // which can happen before the fragment itself is destroyed.
        o0_2.x(binding.imageFullScreen, url, viewLifecycleOwner.lifecycleScope, true)
    }

    override val redirectionHash
        get() = layoutData.redirectionHash

    /**
     * The back and close buttons share the theme's navigation colours.
     */
    override fun createNavigationStrategy(): NavigationControls = ButtonNavigationControls(
        this,
        binding.navigateBackButton,
        binding.navigateCloseButton,
        Theme.palette.navigationColors(),
    )

    override fun decodeLayoutData(json: String): FullScreenMediaLayoutData {
        val companion = LayoutData.Companion
        val resolver: DependencyResolver = di.resolver()
        // The engine is resolved with an empty parameter list and cast to Json before it is
        // used for decoding.
        val engine = unwrap(
            resolver.resolve(Json::class, Unit, Parameters(*arrayOf<Any?>()))
        ) as Json
        val decoded = try {
            engine.decodeFromString(q7_2.D(engine.serializersModule, typeOf<FullScreenMediaLayoutData>()), json)
        } catch (error: SerializationException) {
            // Logged, then rethrown so the caller still sees the failure
            di.resolver().logger.error("String decoding of ${companion.javaClass} went wrong: ${error.message}")
            throw error
        }
        // This cast throws ClassCastException if the decoded value is not
        // FullScreenMediaLayoutData.
        return decoded as FullScreenMediaLayoutData
    }
}
