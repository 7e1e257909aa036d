/*
 * Shows a survey in a web view fragment and drives it from layout data of type
 * SurveyWebViewLayoutData, which every accessor casts to that type. The survey view model comes
 * from a factory resolved through AppContainer. Creating the view sets a cookie for the survey URL
 * unless web view state is being restored. Each resume submits a tracking request, and destroy
 * releases the view model's tracker. Layout data is decoded with a StringDecoder resolved from the
 * same container.
 */
package survey

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import di.AppContainer
import codec.StringDecoder
import com.google.android.gms.internal.measurement.q7_2
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData
import di.unwrap
import di.logger
import core.submit
import errors.DecodeException
import tracking.TrackingEvent
import factory.SurveyViewModelFactory
import layoutdata.LayoutData
import logging.log
import registration.Parameters
import events.EventParams
import params.identifier
import redirection.RedirectionHashProvider
import requests.TrackingRequest
import viewmodel.SurveyViewModel
import webview.WebViewFragment
import kotlin.reflect.typeOf

class SurveyFragment(
    data: SurveyWebViewLayoutData? = null
) : WebViewFragment(
    data
), RedirectionHashProvider {

    /**
     * Scoped to the hosting activity, so fragments in that activity share one instance; the
     * factory is resolved only when the model is first created.
     */
    val viewModel: SurveyViewModel by activityViewModels(
        factoryProducer = {
            unwrap(
                AppContainer.get().resolve(
                    SurveyViewModelFactory::class,
                    Unit,
                    Parameters()
                )
            ) as ViewModelProvider.Factory
        }
    )

    /**
     * Needs layout data to be set already; any other LayoutData type makes the cast throw.
     */
    override val redirectionHash: RedirectionHash
        get() =
            (requireLayoutData() as SurveyWebViewLayoutData).redirectionHash

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment, so the tracker is released here rather than
        // with the model.
        viewModel.tracker.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the fragment submits another event with the same
        // name and id.
        AppContainer.get().submit(
            request = TrackingRequest(
                event = TrackingEvent((requireLayoutData() as SurveyWebViewLayoutData).tracking.name, "pelvalia_survey"),
                parameters = q7_2.v(
                    EventParams.identifier() to (requireLayoutData() as SurveyWebViewLayoutData).tracking.id
                )
            )
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null saved state means a fresh web view, so the cookie is set before the first load
        // instead of on restoration.
        if (savedWebViewState == null) {
            CookieManager.getInstance().setCookie(
                (requireLayoutData() as SurveyWebViewLayoutData).url,
                viewModel.cookie,
                CookieCallback(this)
            )
        }
    }

    // Decodes the serialized layout data; decoding failures are logged and rethrown
    override fun decodeLayoutData(encoded: String): LayoutData {
        val companion = LayoutData
        val decoder = unwrap(
            AppContainer.get().resolve(
                StringDecoder::class,
                Unit,
                Parameters()
            )
        ) as StringDecoder
        val decoded = try {
            decoder.decode(q7_2.D(decoder.module, typeOf<SurveyWebViewLayoutData>()), encoded)
        } catch (e: DecodeException) {
            AppContainer.get().logger().log("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            // Rethrowing passes the failure on to the caller, so the error is logged and not
            // swallowed.
            throw e
        }
        return decoded as SurveyWebViewLayoutData
    }

    public companion object {
        public const val NO_FLAG: Int = 0
    }
}
