package combinators

import parsimonious.Context
import parsimonious.Rule

/** Sequencing combinators of the parser library (parsimonious) that keep one side's value. */
object Combinators {
    /** The parser's value, with the padding parser matched before and after it. */
    @JvmStatic
    fun <T> padded(parser: (Context) -> T, padding: (Context) -> Any?): Rule<T> = Rule {
        padding(it)
        parser(it).also { _ -> padding(it) }
    }

    /** Matches the first parser, then gives the second one's value. */
    @JvmStatic
    fun <T> skipThen(first: (Context) -> Any?, second: (Context) -> T): Rule<T> = Rule {
        first(it)
        second(it)
    }

    /** Gives the first parser's value, once the second one has matched after it. */
    @JvmStatic
    fun <T> thenSkip(first: (Context) -> T, second: (Context) -> Any?): Rule<T> = Rule {
        first(it).also { _ -> second(it) }
    }
}
