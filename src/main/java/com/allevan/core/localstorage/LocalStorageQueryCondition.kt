/*
 * Decides a condition by reading a stored string from local storage, decoding it as JSON and
 * running a query over it, with the query result converted to a Boolean. Raw parameters arrive as
 * a JsonElement and are decoded by parseParameters into LocalStorageQueryConditionData. Both
 * isSatisfied and flow cast their argument to that type and delegate to matches. A Json instance
 * is resolved from AppContainer on each decode.
 */
package com.allevan.core.localstorage

import com.allevan.core.conditions.ConditionInfo
import kotlin.Unit
import condition.Condition
import resolution.ProviderOf
import di.AppContainer
import registration.Parameters
import app.jsonquery.QueryParser
import jsonquery.toBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement
import app.localstorage.LocalStorage
import app.localstorage.StoreKey
import logging.log
import model.ConditionParameters
import di.unwrap

/**
 * Condition checking a value in the local storage from a given key,
 * and applying automatically a query.
 */
class LocalStorageQueryCondition(
    private val storageProvider: ProviderOf<LocalStorage>,
) : Condition(0) {

    /**
     * The cast throws ClassCastException unless the caller passes the object returned by
     * parseParameters.
     */
    override fun isSatisfied(parameters: ConditionParameters<*>): Boolean = matches(
        parameters as LocalStorageQueryConditionData
    )

    override fun flow(parameters: ConditionParameters<*>): Flow<Boolean> {
        val data = parameters as LocalStorageQueryConditionData
        // The flow starts from one value computed at call time, and nothing here updates it when
        // storage changes later.
        return MutableStateFlow(matches(data))
    }

    override fun parseParameters(conditionParameters: JsonElement): ConditionParameters<*> {
        val companion = ConditionParameters.Companion
        val json = unwrap(
            AppContainer.get().resolve(Json::class, Unit, Parameters(*emptyArray()))
        ) as Json
        return try {
            json.decodeFromJsonElement<LocalStorageQueryConditionData>(conditionParameters)
        } catch (e: SerializationException) {
            AppContainer.get().logger.log(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            // The error is logged and then rethrown, so malformed parameters still fail the
            // caller.
            throw e
        }
    }

    fun matches(parameter: LocalStorageQueryConditionData): Boolean {
        val storage = storageProvider.value
        // The lookup key combines the parameter key with the storage schema's table name, so the
        // same key reads different entries in different tables.
        val storageKey = StoreKey.withPrefix(
            key = StoreKey(parameter.key),
            prefix = storage.schema.table.name,
        )
        val content = storage.store.read(key = storageKey)

        val jsonObject: JsonElement = content?.let { string ->
            val companion = ConditionParameters.Companion
            val json = unwrap(
                AppContainer.get().resolve(Json::class, Unit, Parameters(*emptyArray()))
            ) as Json
            try {
                json.decodeFromString<JsonElement?>(string)
            } catch (e: SerializationException) {
                AppContainer.get().logger.log(
                    "String decoding of ${companion.javaClass} went wrong: ${e.message}"
                )
                throw e
            }
        } ?: JsonNull
        // The query string is parsed again on every evaluation.
        return QueryParser.parse(parameter.query).apply(jsonObject).toBoolean()
    }

    @Serializable
    data class LocalStorageQueryConditionData(val key: String, val query: String) :
        ConditionParameters<LocalStorageQueryConditionData> {

        override fun serializer(): KSerializer<LocalStorageQueryConditionData> =
            LocalStorageQueryConditionData.serializer()
    }

    companion object {
        /**
         * JvmField exposes the key to Java as a static field.
         */
        @JvmField
        val conditionKey: ConditionInfo.Key = ConditionInfo.Key("Core.LocalStorageQuery")
    }
}
