/*
 * Inflates the web screen's layout and looks up its web view and both navigation buttons once, so
 * callers reach them as fields.
 */
package webview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.webview.ui.SafeWebView;
import com.essence.fest.R;

/** The views of a web screen (web_view_fragment). */
public final class WebViewFragmentBinding implements ViewBinding {
    public final View root;
    public final SafeWebView webView;
    public final Button navigateBackButton;
    public final Button navigateCloseButton;

    private WebViewFragmentBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
        navigateBackButton = root.findViewById(R.id.navigateBackButton);
        navigateCloseButton = root.findViewById(R.id.navigateCloseButton);
    }

    public static WebViewFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied, and whoever
        // uses the root has to attach it.
        return new WebViewFragmentBinding(inflater.inflate(R.layout.web_view_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
