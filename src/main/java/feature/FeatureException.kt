/*
 * Exceptions raised when a feature cannot be loaded; each message carries a fixed tag, and
 * ParseFailure keeps the JSON that failed.
 */
package feature

import kotlinx.serialization.json.JsonElement

/** Why a feature could not be loaded. */
sealed class FeatureException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class MissingParams : FeatureException("[FeatureException] Couldn't load Feature, parameters were required but not provided.")

    class ParseFailure(val params: JsonElement) : FeatureException("[FeatureException] Decoding parameters failed : $params.")
}
