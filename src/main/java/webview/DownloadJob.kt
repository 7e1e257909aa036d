/*
 * Runs as a suspending block on a coroutine scope: it builds a DownloadManager request for the
 * offered URL and enqueues it, so the file is saved into the app's external Downloads directory.
 */
package webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands a file that a web page offers ([url], of type [mimeType]) to the system's download manager. */
class DownloadJob(
    private val fragment: WebViewFragment,
    private val url: String,
    private val mimeType: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fragment without a context cannot reach system services, so the job ends without
        // starting a download.
        val context = fragment.context ?: return
        // The file name is guessed from the URL and MIME type alone, and the notification stays
        // visible after the download completes.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, mimeType))
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
