/*
 * Reads JSON inside a query with parser combinators and builds kotlinx.serialization JsonElements.
 * quotation walks a string literal one char at a time within context.transact. string, number,
 * array, jsonObject and literal each wrap one JSON form, and jsonElement tries them in that order.
 * Arrays and objects recurse through element, which reaches jsonElement only when it is called.
 */
package app.jsonquery

import combinators.Combinators
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import parsimonious.Alternatives
import parsimonious.Chars
import parsimonious.Constant
import parsimonious.Context
import parsimonious.Parser
import parsimonious.Pure
import parsimonious.Repetitions
import parsimonious.Rule
import parsimonious.Sequences
import parsimonious.Transforms
import parsing.Tails

/** JSON text as read inside a query: string literals (quotation) and whole JSON values (jsonElement). */
object JsonGrammar {
    private val whitespace = Repetitions.zeroOrMore { it == ' ' || it == '\t' || it == '\n' || it == '\r' }
    private val digits = Repetitions.oneOrMore(Chars.satisfying { it in '0'..'9' })
    /**
     * Falls back to Pure("") where the parser fails, so an absent sign, fraction or exponent does
     * not stop the number.
     */
    private fun optional(parser: (Context) -> Any?) = Alternatives.or(parser, Pure(""))
    private fun token(c: Char) = Combinators.padded(Chars.of(c), whitespace)

    /** A string in double quotes, with JSON's escapes; gives the text it stands for. */
    @JvmStatic
    fun quotation(context: Context): String = context.transact {
        it.next("'\"'") { c -> c == '"' }
        val text = StringBuilder()
        var c = it.next("a character") { true }
        // Stops only at an unescaped quote, because an escaped one is taken by the escape branch:
        // input "a\"b" gives a"b.
        while (c != '"') {
            if (c != '\\') {
                text.append(c)
            } else when (val escaped = it.next("an escape") { e -> e in "\"\\/bfnrtu" }) {
                'b' -> text.append('\b')
                'f' -> text.append('\u000C')
                'n' -> text.append('\n')
                'r' -> text.append('\r')
                't' -> text.append('\t')
                'u' -> text.append(String(CharArray(4) { _ -> it.next("a hex digit") { h -> h in '0'..'9' || h.lowercaseChar() in 'a'..'f' } }).toInt(16).toChar())
                else -> text.append(escaped)
            }
            c = it.next("a character") { true }
        }
        text.toString()
    }

    private val string: Parser<JsonElement> = Transforms.map(::quotation) { JsonPrimitive(it) }

    // -?digits(.digits)?([eE][+-]?digits)?, given as JSON reads it.
    private val number: Parser<JsonElement> = Transforms.map(
        Sequences.concat(
            Sequences.concat(Sequences.concat(optional(Chars.of('-')), digits), optional(Sequences.concat(Chars.of('.'), digits))),
            optional(Sequences.concat(Sequences.concat(Chars.satisfying { it == 'e' || it == 'E' }, optional(Chars.satisfying { it == '+' || it == '-' })), digits)),
        ),
    ) { Json.parseToJsonElement(it) }

    /**
     * A lambda, not jsonElement itself: object properties are set in order, and jsonElement comes
     * after array and member, which would otherwise capture it still null.
     */
    private val element: (Context) -> JsonElement = { jsonElement.m(it) }

    /**
     * '[' and each element are read padded with whitespace, while ',' and ']' are not, so the
     * spacing in [ 1 , 2 ] falls to that padding.
     */
    private val array: Parser<JsonElement> = Transforms.map(
        Combinators.thenSkip(Combinators.skipThen(token('['), Tails.separatedBy(Combinators.padded(element, whitespace), Chars.of(','))), Chars.of(']')),
    ) { JsonArray(it) }

    private val member = Rule { context ->
        val key = Combinators.padded(::quotation, whitespace).m(context)
        Chars.of(':').m(context)
        key to Combinators.padded(element, whitespace).m(context)
    }

    /**
     * toMap keeps the last value of a repeated key, so {"a":1,"a":2} gives a = 2.
     */
    private val jsonObject: Parser<JsonElement> = Transforms.map(
        Combinators.thenSkip(Combinators.skipThen(token('{'), Tails.separatedBy(member, Chars.of(','))), Chars.of('}')),
    ) { JsonObject(it.toMap()) }

    private val literal: Parser<JsonElement> = Alternatives.or(
        Alternatives.or(Constant(JsonPrimitive(true), Chars.literal("true")), Constant(JsonPrimitive(false), Chars.literal("false"))),
        Constant(JsonNull, Chars.literal("null")),
    )

    /** Any one JSON value. */
    @JvmField
    val jsonElement: Parser<JsonElement> = Alternatives.or(Alternatives.or(Alternatives.or(string, number), Alternatives.or(array, jsonObject)), literal)
}
