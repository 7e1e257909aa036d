package webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import base.BaseFragment
import colors.ButtonTintProvider
import com.allevan.interfacekit.ui.viewBinding
import layoutdata.LayoutData
import navigation.ButtonsNavigationStrategy
import navigation.NavigationControls
import theme.Theme

/**
 * A screen showing a web page: the page of its layout data ([WebPageLayoutData.url]), or the page it showed before
 * Android made it again ([savedWebViewState]). Downloads go to the download manager; the back key goes back in the
 * page's history first.
 */
abstract class WebViewFragment(data: LayoutData?) : BaseFragment<LayoutData>(data) {
    override val binding: WebViewFragmentBinding by viewBinding(WebViewFragmentBinding::inflate)

    /** The web view's state as it was saved, null on a fresh screen. */
    var savedWebViewState: Bundle? = null
        private set

    fun requireLayoutData(): LayoutData = layoutData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedWebViewState = savedInstanceState?.getBundle(WEB_VIEW_STATE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setDownloadListener(WebViewDownloadListener(this@WebViewFragment))
            setOnKeyListener(WebViewKeyListener(this))
            val saved = savedWebViewState
            if (saved != null) restoreState(saved) else loadUrl((layoutData as WebPageLayoutData).url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) outState.putBundle(WEB_VIEW_STATE, Bundle().also { binding.webView.saveState(it) })
    }

    override fun createNavigationStrategy(): NavigationControls =
        ButtonsNavigationStrategy(this, binding.navigateBackButton, binding.navigateCloseButton, ButtonTintProvider(Theme.palette))

    private companion object {
        const val WEB_VIEW_STATE = "webViewState"
    }
}
