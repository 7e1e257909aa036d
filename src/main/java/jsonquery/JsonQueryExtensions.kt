package jsonquery

import app.jsonquery.QueryUtils
import kotlinx.serialization.json.JsonElement

/** The query language's truth value of this JSON. */
fun JsonElement.toBoolean(): Boolean = QueryUtils.isTruthy(this)
