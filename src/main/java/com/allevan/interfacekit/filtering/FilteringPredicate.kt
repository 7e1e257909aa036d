package com.allevan.interfacekit.filtering

import app.timeline.TagFilterPredicate
import di.resolver
import logging.error
import filtering2.FilterParser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import parsing.ParsingScope
import java.util.function.Predicate

/**
 * Which items a list shows, written in the filter grammar (FilterParser): `TAG rock`, `FILTER favourites`, and
 * those joined by AND / OR, left to right, with parentheses; in JSON it is that text.
 */
@Serializable(with = FilteringPredicate.TextSerializer::class)
sealed class FilteringPredicate {
    enum class Operator { AND, OR }

    /** A predicate over an item's tags. */
    sealed class BaseFilteringPredicate : FilteringPredicate() {
        abstract fun predicate(): Predicate<Any?>
    }

    /** Items tagged with the value. */
    data class Tag(@JvmField val value: String) : BaseFilteringPredicate() {
        @Suppress("UNCHECKED_CAST")
        override fun predicate(): Predicate<Any?> = TagFilterPredicate(this, 1) as Predicate<Any?>
    }

    /** Both predicates (AND) or either (OR); each side must be a predicate over tags. */
    data class Logic(
        @JvmField val left: FilteringPredicate,
        @JvmField val operator: Operator,
        @JvmField val right: FilteringPredicate,
    ) : BaseFilteringPredicate() {
        @Suppress("UNCHECKED_CAST")
        override fun predicate(): Predicate<Any?> {
            val first = (left as BaseFilteringPredicate).predicate()
            val second = (right as BaseFilteringPredicate).predicate()
            val test: (Any?) -> Boolean = when (operator) {
                Operator.AND -> { tags -> first.test(tags) && second.test(tags) }
                Operator.OR -> { tags -> first.test(tags) || second.test(tags) }
            }
            return TagFilterPredicate(test, 0) as Predicate<Any?>
        }
    }

    /** A filter named by its text (a list's own query). */
    data class Filter(@JvmField val text: String) : FilteringPredicate()

    /** What a list's filtering selects now: its items are those whose tags the predicate holds for. */
    data class Selection(@JvmField val predicate: BaseFilteringPredicate) {
        /** The test of an item's tags. */
        @Suppress("UNCHECKED_CAST")
        fun value(): Predicate<List<String>> = predicate.predicate() as Predicate<List<String>>

        /** The same test, as a query of the maps content. */
        fun toQuery(): Predicate<List<String>> = value()
    }

    /** The predicate as text in the filter grammar. */
    fun toText(): String = when (this) {
        is Tag -> "TAG $value"
        is Filter -> "FILTER $text"
        is Logic -> "(${left.toText()} $operator ${right.toText()})"
    }

    companion object {
        /** The predicate the text states; a malformed text is logged and gives null. */
        @JvmStatic
        fun parse(text: String): FilteringPredicate? = try {
            ParsingScope(text).parse(FilterParser.operandParser) as FilteringPredicate
        } catch (e: Exception) {
            resolver().logger.error("Exception parsing predicate \"$text\"", e)
            null
        }
    }

    object TextSerializer : KSerializer<FilteringPredicate> {
        override val descriptor = PrimitiveSerialDescriptor("FilteringPredicate", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: FilteringPredicate) = encoder.encodeString(value.toText())

        override fun deserialize(decoder: Decoder): FilteringPredicate {
            val text = decoder.decodeString()
            return parse(text) ?: throw SerializationException("Malformed filtering predicate \"$text\"")
        }
    }
}
