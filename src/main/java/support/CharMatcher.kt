package support

import parsimonious.Context
import parsimonious.Rule

/** A parser (parsimonious, also as parsing.Parser for the filter grammar) of a fixed text, matched all or nothing; its value is the text matched. */
class CharMatcher(parser: (Context) -> Any?) : Rule<String>({ parser(it).toString() }), parsing.Parser<String>
