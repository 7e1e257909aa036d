package sync

import app.download.HttpClient
import app.download.UrlRequest
import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** HttpClient over the JDK's HttpURLConnection: each call blocks the calling thread until the body is read. */
class UrlConnectionHttpClient : HttpClient {
    private fun fetch(request: UrlRequest, timeout: Duration?): ByteArray {
        val connection = request.url.openConnection() as HttpURLConnection
        try {
            timeout?.let { connection.connectTimeout = it.toMillis().toInt(); connection.readTimeout = it.toMillis().toInt() }
            connection.requestMethod = request.method
            request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            request.body?.let { body ->
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode}")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    override suspend fun request(request: UrlRequest, timeout: Duration?): Any? = fetch(request, timeout)

    override fun requestFlow(request: UrlRequest, timeout: Duration?): Flow<ByteArray> = flow { emit(fetch(request, timeout)) }

    override fun downloadFlow(request: UrlRequest, file: File, timeout: Duration?): Flow<File> =
        flow { file.writeBytes(fetch(request, timeout)); emit(file) }
}
