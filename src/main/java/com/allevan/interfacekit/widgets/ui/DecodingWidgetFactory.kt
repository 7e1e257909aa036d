/*
 * Base for widget factories that turn a widget's JSON parameters into a typed parameters object. A
 * subclass supplies the key it is bound under and the serializer. decode rejects absent JSON, then
 * decodes with the Json instance resolved from the container, logging any failure and rethrowing
 * it as a widget exception.
 */
package com.allevan.interfacekit.widgets.ui

import app.params.WidgetParameters
import app.widget.WidgetException
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import di.resolver
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import logging.error
import registration.Parameters
import widget.WidgetFactory

/** A widget kind whose parameters are decoded from JSON with [serializer]. */
abstract class DecodingWidgetFactory<P : WidgetParameters<*>>(
    private val widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey,
    private val serializer: KSerializer<P>,
) : WidgetFactory {
    override fun getKey() = widgetKey

    /** A missing element gives ParametersMissingException; any failure to decode, DecodeFailedException. */
    override fun decode(jsonElement: JsonElement?): WidgetParameters<*> {
        if (jsonElement == null) {
            throw WidgetException.ParametersMissingException()
        }
        // The catch also covers a failure to resolve Json, not just decoding errors.
        return try {
            (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(serializer, jsonElement)
        } catch (e: Exception) {
            // The serial name tells which widget kind failed; only the element, not the cause,
            // goes into the thrown exception.
            resolver().logger.error("JsonElement decoding of ${serializer.descriptor.serialName} went wrong: ${e.message}")
            throw WidgetException.DecodeFailedException(jsonElement)
        }
    }
}
