package support

import parsimonious.Context
import parsimonious.Rule
import parsimonious.Sequences

object MatcherCombiner {
    /** The two parsers one after the other, their values joined into one text (parsimonious.Sequences.concat). */
    @JvmStatic
    fun combine(first: (Context) -> Any?, second: (Context) -> Any?): Rule<String> = Sequences.concat(first, second)
}
