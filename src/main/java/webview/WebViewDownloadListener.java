/*
 * Forwards each WebView download request to a DownloadJob coroutine launched in the scope
 * ColorCache.scopeOf gives for the fragment; only url and mimeType reach the job.
 */
package webview;

import app.common.ColorCache;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDownloadListener implements android.webkit.DownloadListener {

    public final WebViewFragment fragment;

    public WebViewDownloadListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebViewFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The platform gives no nullability guarantee for these, so a null url or mimeType fails
        // here before any job starts.
        Intrinsics.checkNotNullExpressionValue(url, "url");
        Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
        BuildersKt.launch(ColorCache.scopeOf(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadJob(this$0, url, mimeType, null));
    }
}
