/*
 * Shows an editorial page in a web view, reports a page view on each resume, and decodes its
 * layout data from a string. onResume and redirectionHash cast layoutData to
 * EditorialPageLayoutData, so both need that type already set. Decoding resolves a PageDecoder
 * from AppContainer, then logs and rethrows any DecodingException.
 */
package app.editorial2

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.measurement.q7_2
import com.allevan.interfacekit.editorial.EditorialPageLayoutData
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import decoding.PageDecoder
import di.AppContainer
import errors.DecodingException
import layoutdata.LayoutData
import redirection.RedirectionHashProvider
import pages.PageSubscriber
import registration.Parameters
import properties.PageProperties
import resolution.DependencyResolver
import screens.PageNames
import util.editorialPage
import app.common.track
import di.unwrap
import logging.error
import webview.WebViewFragment
import kotlin.reflect.typeOf

class EditorialPageFragment(data: EditorialPageLayoutData? = null) :
    WebViewFragment(data), RedirectionHashProvider {

    /**
     * Runs on every resume, so returning to this page tracks another view, named from the layout
     * data's analytics name.
     */
    override fun onResume() {
        super.onResume()
        val scope: DependencyResolver = AppContainer.get()
        // A null layoutData, or one of another type, fails this cast with an exception.
        val name = (layoutData as EditorialPageLayoutData).analytics.name
        scope.track(PageSubscriber(PageNames.editorialPage(name), PageProperties.EMPTY))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.webView.settings.allowFileAccess = true

        super.onViewCreated(view, savedInstanceState)

        // Disable zoom on editorial pages
        binding.webView.settings.builtInZoomControls = false
    }

    /**
     * Read fresh from the layout data on each access, with the same cast as onResume.
     */
    override val redirectionHash: RedirectionHash get() = (layoutData as EditorialPageLayoutData).redirectionHash

    override fun decodeLayoutData(s: String): LayoutData {
        val companion = LayoutData.Companion
        val resolver: DependencyResolver = AppContainer.get()
        // Resolved with an empty parameter list; the unwrapped result is cast, so a
        // non-PageDecoder fails here, outside the try.
        val decoder = unwrap(
            resolver.resolve(PageDecoder::class, Unit, Parameters(*arrayOf<Any?>()))
        ) as PageDecoder
        try {
            val data = decoder.decode(
                q7_2.D(decoder.module, typeOf<EditorialPageLayoutData>()),
                s
            )
            // A decoded value of another type throws ClassCastException, which the handler below
            // does not catch.
            return data as EditorialPageLayoutData
        } catch (e: DecodingException) {
            AppContainer.get().logger.error("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            // Rethrown after logging, so callers still see the decoding failure.
            throw e
        }
    }
}
