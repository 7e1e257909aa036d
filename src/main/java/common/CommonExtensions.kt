@file:JvmName("CommonExtensions")

package common

import app.download.DecodeErrorMapper
import app.download.HttpClient
import app.download.UrlRequest
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.l
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import logging.Logger
import logging.error
import logging.info

/**
 * GETs [url] and decodes the body with [serializer]; an error that is not an HttpException comes out as
 * HttpException.JsonConversionException.
 */
@Suppress("UNCHECKED_CAST")
fun fetchFlow(client: HttpClient, url: URL, serializer: KSerializer<*>, json: Json, timeout: Duration?): l =
    fetchFlow(client, UrlRequest.Builder().apply { this.url = url }.build(), serializer, json, timeout)

/** Sends [request] (with its headers) and decodes the body with [serializer], as the form above. */
@Suppress("UNCHECKED_CAST")
fun fetchFlow(client: HttpClient, request: UrlRequest, serializer: KSerializer<*>, json: Json, timeout: Duration?): l {
    val decoded = client.requestFlow(request, timeout).map { json.decodeFromString(serializer, (it as ByteArray).decodeToString()) }
    return l(decoded, DecodeErrorMapper(null))
}

fun logError(logger: Logger, message: String, th: Throwable?, args: Array<Any?>, defaults: Int) = logger.error(message, th, *args)

fun logInfo(logger: Logger, message: String, args: Array<Any?>) = logger.info(message, null, *args)
