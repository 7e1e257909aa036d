package app.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allevan.interfacekit.ui.viewBinding
import com.allevan.pelvalia.registration.initializer.RegistrationData
import com.essence.fest.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webview.WebViewFragmentBinding
import webview.WebViewKeyListener

/**
 * The registration screen: the registration page (R.string.registration_url) in a web view. [data] names the feature
 * that asked for the registration.
 */
class RegistrationFragment(val data: RegistrationData? = null) : Fragment() {
    val binding: WebViewFragmentBinding by viewBinding(WebViewFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setOnKeyListener(WebViewKeyListener(binding.webView))
        updateUrl(getString(R.string.registration_url))
    }

    /** Loads [url] into the web view. */
    @Suppress("UNCHECKED_CAST")
    fun updateUrl(url: String) {
        viewLifecycleOwner.lifecycleScope.launch(block = UpdateUrlCoroutine(this, url, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object
}
