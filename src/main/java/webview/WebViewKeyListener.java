/*
 * Routes the hardware back key to the web view's history: on key-up it steps back a page when one
 * exists and consumes the event.
 */
package webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.allevan.interfacekit.webview.ui.SafeWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewKeyListener implements View.OnKeyListener {

    public final SafeWebView webView;

    public WebViewKeyListener(SafeWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        WebView this_apply = this.webView;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && this_apply.canGoBack()) {
                this_apply.goBack();
                return true;
            }
        }

        // Other keys, the back key-down and a back press with no history return false, leaving the
        // event to normal handling.
        return false;
    }
}
