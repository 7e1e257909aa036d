package support

import androidx.fragment.app.Fragment
import navigation.NavigationController
import parsimonious.Chars
import parsimonious.Parser

/** R8-merged helpers: the screen a fragment sits in, and the parser-combinator library's one-character parser. */
object SupportHelpers {
    /** The nearest of [fragment] and its parents that is a screen of a navigation container; null where none is. */
    @JvmStatic
    fun findHostFragment(fragment: Fragment?): Fragment? =
        generateSequence(fragment) { it.parentFragment }.firstOrNull { it.parentFragment is NavigationController<*> }

    /** Matches the character [c] (parsimonious.Chars.of). */
    @JvmStatic
    fun matcherFor(c: Char): Parser<Char> = Chars.of(c)
}
