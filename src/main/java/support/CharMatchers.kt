package support

import parsimonious.Context

object CharMatchers {
    /** The parser as a CharMatcher. */
    @JvmStatic
    fun of(parser: (Context) -> Any?): CharMatcher = CharMatcher(parser)
}
