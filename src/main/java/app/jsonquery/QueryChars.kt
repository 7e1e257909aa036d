package app.jsonquery

import parsimonious.Chars
import parsimonious.Constant

/** Character classes and operator tokens of the query language. */
object QueryChars {
    /** A plain key's letters: ASCII letters, '_' and '-', as in the app's other identifiers. */
    @JvmStatic
    fun isKeyAlpha(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z' || c == '_' || c == '-'

    /** Reads the operator's symbol and gives the operator. */
    @JvmStatic
    fun operatorParser(operator: Query.Operator): Constant<Query.Operator> = Constant(operator, Chars.literal(operator.op))
}
