package parsimonious

/**
 * A parser-combinator library over text. A parser is a function of the [Context]: it reads from the context's
 * position and returns a value, or throws [ParseFailure]. Any Function1 of the context serves as a parser;
 * the library's own parsers are [Parser]s, whose call is xi.l's m.
 */
interface Parser<T> : xi.l<Context, T>

private inline fun <T> parser(crossinline body: (Context) -> T): Parser<T> = object : Parser<T> {
    override fun m(p: Context): T = body(p)
}

/** The text being parsed and the position reached in it. */
open class Context(private val input: CharSequence) {
    open var position: Int = 0

    val atEnd: Boolean get() = position >= input.length

    /** Takes the character at the position when it satisfies the predicate; fails otherwise. */
    fun next(expected: String, predicate: (Char) -> Boolean): Char {
        val c = if (atEnd) fail(expected) else input[position]
        if (!predicate(c)) fail(expected)
        position += 1
        return c
    }

    fun fail(expected: String): Nothing =
        throw ParseFailure("Expected $expected at $position, found " + if (atEnd) "the end" else "'${input[position]}'")

    fun <T> parse(parser: (Context) -> T): T = parser(this)

    /** Runs the block; when it fails, the position goes back to where the block started. */
    fun <T> transact(block: (Context) -> T): T {
        val start = position
        try {
            return block(this)
        } catch (failure: ParseFailure) {
            position = start
            throw failure
        }
    }

    object Factory {
        @JvmStatic
        fun from(input: String): Context = Context(input)
    }
}

class ParseFailure(message: String) : cg.w_2(message)

/** A parser run as one step: all of it or, on failure, nothing of it is consumed. */
open class Rule<T>(private val body: (Context) -> T) : Parser<T> {
    override fun m(p: Context): T = p.transact(body)
}

/** The first parser's value, or else the second one's from the same position. */
open class Choice<T>(private val first: (Context) -> T, private val second: (Context) -> T) : Parser<T> {
    override fun m(p: Context): T = try {
        p.transact(first)
    } catch (failure: ParseFailure) {
        p.transact(second)
    }
}

/** The given value once the parser has matched. */
open class Constant<T>(private val value: T, private val parser: (Context) -> Any?) : Parser<T> {
    override fun m(p: Context): T {
        p.transact(parser)
        return value
    }
}

/** The given value, reading nothing. */
class Pure<T>(private val value: T) : Parser<T> {
    override fun m(p: Context): T = value
}

/** The parser's value, unless the excluded parser matches that same whole text (a keyword read as a name). */
open class Except<T>(private val excluded: (Context) -> Any?, private val parser: (Context) -> T) : Parser<T> {
    override fun m(p: Context): T = p.transact {
        val value = parser(it)
        val text = Context(value.toString())
        val isExcluded = try {
            excluded(text)
            text.atEnd
        } catch (failure: ParseFailure) {
            false
        }
        if (isExcluded) p.fail("a name, not the keyword $value")
        value
    }
}

/** The parser's values, matched min to max times, as a list. */
open class Repeat<T>(private val min: Int, private val max: Int, private val parser: (Context) -> T) : Parser<List<T>> {
    override fun m(p: Context): List<T> = p.transact {
        val values = ArrayList<T>()
        while (values.size < max) {
            val start = p.position
            try {
                values.add(p.transact(parser))
            } catch (failure: ParseFailure) {
                if (values.size < min) throw failure
                break
            }
            // A match that reads nothing would match forever.
            if (p.position == start) break
        }
        values
    }
}

/** The head parser's value followed by the tail parser's list. */
class HeadAndTail<T>(private val head: (Context) -> T, private val tail: (Context) -> List<T>) : Parser<List<T>> {
    override fun m(p: Context): List<T> = p.transact { listOf(head(it)) + tail(it) }
}

/** A character test passed by what passes either test. */
open class CharPredicateUnion(private val first: (Char) -> Boolean, private val second: (Char) -> Boolean) : (Char) -> Boolean {
    override fun invoke(c: Char): Boolean = first(c) || second(c)
}

object EndOfInput : Parser<Unit> {
    override fun m(p: Context) {
        if (!p.atEnd) p.fail("the end")
    }
}

object Chars {
    @JvmStatic
    fun of(c: Char): Parser<Char> = parser { it.next("'$c'") { next -> next == c } }

    @JvmStatic
    fun satisfying(predicate: (Char) -> Boolean): Parser<Char> = parser { it.next("a matching character", predicate) }

    /** The given text, character by character. */
    @JvmStatic
    fun literal(text: String): Parser<String> = Rule { context ->
        text.forEach { c -> context.next("\"$text\"") { it == c } }
        text
    }
}

object Alternatives {
    @JvmStatic
    fun <T> or(first: (Context) -> T, second: (Context) -> T): Choice<T> = Choice(first, second)
}

/** Repetitions whose values are joined into one text. */
object Repetitions {
    @JvmStatic
    fun zeroOrMore(predicate: (Char) -> Boolean): Parser<String> = joined(Repeat(0, Int.MAX_VALUE, Chars.satisfying(predicate)))

    @JvmStatic
    fun oneOrMore(parser: (Context) -> Any?): Parser<String> = joined(Repeat(1, Int.MAX_VALUE, parser))

    private fun joined(repeat: Repeat<*>): Parser<String> = parser { repeat.m(it).joinToString("") }
}

object Sequences {
    /** The two parsers' values one after the other, as one text. */
    @JvmStatic
    fun concat(first: (Context) -> Any?, second: (Context) -> Any?): Rule<String> = Rule { "${first(it)}${second(it)}" }
}

object Transforms {
    @JvmStatic
    fun <T, R> map(parser: (Context) -> T, transform: (T) -> R): Parser<R> = parser { transform(parser(it)) }
}
