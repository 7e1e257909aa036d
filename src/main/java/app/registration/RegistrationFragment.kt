package app.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.pelvalia.registration.initializer.RegistrationData
import com.essence.fest.R
import di.resolver
import feature.FeatureRegistry
import galnomex.GalnoMex
import galnomex.RegistrationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import registration.Parameters
import registration.RegistrationStore
import webview.WebViewFragmentBinding
import webview.WebViewKeyListener

/**
 * The registration screen: the registration page of the registration server (its configuration; without one the
 * bundled page of R.string.registration_url) in a web view, whose message (GalnoMex) stores the registration; then
 * the feature that asked for the registration ([data]) takes this screen's place (its container and tag, so a tab keeps
 * it): its loader builds it, now registered. [data] is kept as JSON in the arguments, so that Android can make the
 * screen again.
 */
class RegistrationFragment() : Fragment() {
    constructor(data: RegistrationData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(RegistrationData.serializer(), data)) }
    }

    val data: RegistrationData? get() = arguments?.getString(DATA)?.let { Json.decodeFromString(RegistrationData.serializer(), it) }

    val binding: WebViewFragmentBinding by viewBinding(WebViewFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setOnKeyListener(WebViewKeyListener(binding.webView))
        val callback = resolver().resolve(RegistrationCallback::class, Unit, Parameters()) as RegistrationCallback
        callback.onRegistered = { data?.feature?.let { feature -> view.post { open(feature) } } }
        binding.webView.addJavascriptInterface(GalnoMex(callback), GalnoMex.NAME)
        val configuration = (resolver().resolve(RegistrationStore::class, Unit, Parameters()) as RegistrationStore).configuration.current()
        updateUrl(configuration?.let { "${it.baseUrl}/brand/${it.brandId}/event/${it.eventId}/registration" } ?: getString(R.string.registration_url))
    }

    private fun open(feature: FeatureInfo) {
        if (view == null) return
        val fragment = (resolver().resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry).createFragment(feature)
        parentFragmentManager.beginTransaction().remove(this).add(id, fragment, tag).commit()
    }

    /** Loads [url] into the web view. */
    @Suppress("UNCHECKED_CAST")
    fun updateUrl(url: String) {
        viewLifecycleOwner.lifecycleScope.launch(block = UpdateUrlCoroutine(this, url, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        private const val DATA = "registrationData"
    }
}
