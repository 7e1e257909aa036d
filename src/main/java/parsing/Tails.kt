package parsing

import parsimonious.Choice
import parsimonious.Context
import parsimonious.HeadAndTail
import parsimonious.Pure
import parsimonious.Repeat
import parsimonious.Rule

/** List parsers of the parser library (parsimonious). */
object Tails {
    /** Zero or more of the parser's values, with the separator matched between each two. */
    @JvmStatic
    fun <T> separatedBy(parser: (Context) -> T, separator: (Context) -> Any?): Choice<List<T>> = Choice(
        HeadAndTail(parser, Repeat(0, Int.MAX_VALUE, Rule {
            separator(it)
            parser(it)
        })),
        Pure(emptyList()),
    )
}
