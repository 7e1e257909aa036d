/*
 * Fetches HTTP responses either as whole byte arrays or as files written to a directory, using the
 * injected OkHttp client. Every call first turns a UrlRequest into an OkHttp Request, with tags
 * added as query parameters, and uses a client copy with a custom read timeout when a duration is
 * given. The two flow methods run a blocking execute() while the flow is collected and turn an
 * IOException into NetworkException when the flow completes. The suspend request() instead
 * enqueues the call through the Firebase Performance wrapper.
 */
package app.download

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpFetcher(private val client: OkHttpClient): HttpClient {
    /**
     * The whole body is buffered in memory. A non-2xx StatusCodeException passes through
     * unchanged, because only an IOException cause is rewrapped.
     */
    override fun requestFlow(request: UrlRequest, duration: Duration?): Flow<ByteArray> {
        return flow { emit(request.toOkHttpRequest()) }
            .map { client.withTimeout(duration).newCall(it).execute() }
            .map { it.readBody() }
            // Network failures are reported as request failures
            .onCompletion { cause -> if (cause is IOException) throw HttpException.NetworkException(cause) }
    }

    override fun downloadFlow(request: UrlRequest, downloadDirectory: File, duration: Duration?): Flow<File> {
        // File name is the last path segment of the URL without its query
        var fileName = request.url.toString().substringBefore('?')
            .let { if (it.endsWith("/")) null else it.substringAfterLast('/', "") }
        fileName = if (fileName.isNullOrEmpty()) "downloadFile" else fileName
        val file = File(downloadDirectory, fileName)
        // The temp file sits in the same directory as the target, so the rename stays within one
        // directory.
        val tempFile = File(downloadDirectory, fileName.plus("_temp"))
        return flow { emit(request.toOkHttpRequest()) }
            .map { client.withTimeout(duration).newCall(it).execute() }
            .map { response ->
                if (!response.isSuccessful) { response.close(); throw HttpException.StatusCodeException(response.code) }
                // The body is streamed to disk rather than buffered.
                response.body!!.byteStream().use { input -> tempFile.outputStream().use { input.copyTo(it) } }
                tempFile.renameTo(file)
                file
            }
            .onCompletion { cause -> if (cause is IOException) throw HttpException.NetworkException(cause) }
            .onCompletion { tempFile.takeIf { it.exists() }?.delete() }
    }

    /**
     * Here any non-HttpException becomes NetworkException, not only IOException. That includes the
     * enqueue failure and readBody's length checks.
     */
    override suspend fun request(request: UrlRequest, duration: Duration?): ByteArray {
        return try {
            enqueueCall(request, duration).readBody()
        } catch (e: HttpException) {
            throw e
        } catch (e: Exception) {
            throw HttpException.NetworkException(e)
        }
    }

    /**
     * onResponse resumes with every response regardless of status, so readBody does the status
     * check.
     */
    private suspend fun enqueueCall(request: UrlRequest, duration: Duration?) = suspendCoroutine<Response> { continuation ->
        FirebasePerfOkHttpClient.enqueue(
            client.withTimeout(duration).newCall(request.toOkHttpRequest()),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

                override fun onResponse(call: Call, response: Response) = continuation.resume(response)
            }
        )
    }

    private fun UrlRequest.toOkHttpRequest(): Request {
        val request = Request.Builder()
        var requestUrl = url
        if (tags.isNotEmpty()) requestUrl = requestUrl.toString().toHttpUrlOrNull()?.let { httpUrl ->
            httpUrl.newBuilder().apply { for (tag in tags) addQueryParameter(tag.key, tag.value) }.build().toUrl()
        } ?: requestUrl
        request.url(requestUrl.toString().toHttpUrl())
        for (header in headers) request.addHeader(header.key, header.value)
        // OkHttp's method() rejects a null body for POST or PUT and rejects any body for GET.
        val requestBody = body?.toRequestBody()
        request.method(method, requestBody)
        return request.build()
    }

    /**
     * Only the read timeout changes. For example, Duration.ofSeconds(30) becomes 30000 ms.
     */
    private fun OkHttpClient.withTimeout(duration: Duration?) = duration?.let {
        newBuilder().readTimeout(duration.toMillis(), TimeUnit.MILLISECONDS).build()
    } ?: this

    private fun Response.readBody() = when (code) {
        !in 200..299 -> { close(); throw HttpException.StatusCodeException(code) }
        else -> body!!.run {
            val contentLength = contentLength()
            // A ByteArray is Int-indexed, so a longer declared body cannot be buffered.
            if (contentLength > Int.MAX_VALUE) throw IOException("Cannot buffer entire body for content length: $contentLength")
            val bytes = source().use { it.readByteArray() }
            val buffered = bytes.size
            // A length of -1 means unknown, so the check is skipped. A declared 100 with 90 bytes
            // read throws.
            if (contentLength != -1L && contentLength != buffered.toLong())
                throw IOException("Content-Length ($contentLength) and stream length ($buffered) disagree")
            close()
            bytes
        }
    }
}
