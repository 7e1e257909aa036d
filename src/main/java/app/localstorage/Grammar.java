/*
 * Builds, once and in a static initializer, the parser values that read placeholders out of
 * message text, using the cg combinators with the predicate and factory classes of this package.
 * The top-level value is parts: it repeats a choice between Substitution, which hands one brace
 * block to BraceBlockParser, and a skipped character. It then passes the per-element part lists to
 * PartsToBindings, which assembles Placeholder values. BraceBlockParser reads the static fields
 * placeholder, bracketed, optionalMarker and whitespace while parsing, so it relies on them being
 * set first.
 */
package app.localstorage;

import java.util.List;

/**
 * Parser for placeholders in message text:
 *  - placeholder:  {key}  {key['sub']}  {key["sub"]}  {key?}, optionally followed by '=' or '/' before '}'
 *  - key:          an identifier, '%', '@' or '~', followed by any number of /identifier segments
 *  - other text is skipped
 */
public final class Grammar {

    /**
     * Must stay above the static block: Substitution receives this instance there, and its m calls
     * getClass on it, which would throw if it were still null.
     */
    public static final Grammar instance = new Grammar();

    /**
     * Tagged union of the pieces a placeholder is parsed into.
     */
    public abstract static class Part {

        /**
         * Each Key builds a new PlaceholderKey from the matched text; PartsToBindings copies that
         * key into the Placeholder.
         */
        public static final class Key extends Part {
            public final PlaceholderKey key;

            public Key(String key) {
                super();
                yi.j_2.e(key, "key");
                this.key = new PlaceholderKey(key);
            }
        }

        public static final class Subscript extends Part {
            public final String text;

            public Subscript(String subscript) {
                super();
                yi.j_2.e(subscript, "subscript");
                this.text = subscript;
            }
        }

        public static final class OptionalFlag extends Part {
            public final boolean optional;

            /**
             * The no-argument form gives true, the same value optionalMarker uses.
             */
            public OptionalFlag() {
                this(true);
            }

            public OptionalFlag(boolean optional) {
                super();
                this.optional = optional;
            }
        }

        /**
         * Holds the bounds BraceBlockParser records around a block; PartsToBindings needs it,
         * along with a Key, to build a Placeholder.
         */
        public static final class Span extends Part {
            public final kotlin.ranges.IntRange span;

            public Span(kotlin.ranges.IntRange span) {
                this.span = span;
            }
        }
    }

    /** A whole placeholder element within a message. */
    public static final class Placeholder {
        /**
         * Has no members; PartsToBindings only reads it before assembling each element.
         */
        public static final Companion Companion = new Companion();
        public final PlaceholderKey key;
        public final String subscript; // null if absent
        public final boolean optional;
        public final kotlin.ranges.IntRange span;

        public Placeholder(PlaceholderKey key, String subscript, boolean optional, kotlin.ranges.IntRange span) {
            this.key = key;
            this.subscript = subscript;
            this.optional = optional;
            this.span = span;
        }

        public static final class Companion {
        }
    }

    /* ------------------------------------------------------------------ */
    /* Building blocks                                                    */
    /* ------------------------------------------------------------------ */

    public static final cg.b0_2 placeholder;
    /**
     * Pairs "?" with one shared OptionalFlag(true), so every match reuses that instance; its field
     * is final, so sharing carries no state between matches.
     */
    public static final cg.c0_2 optionalMarker;
    public static final cg.b0_2 parts;
    /**
     * BraceBlockParser calls this after the optional marker and before the '=' or '/' step.
     */
    public static final cg.b0_2 whitespace;
    public static final cg.b0_2 bracketed;

    static {
        // key: identifier, '%', '@' or '~', then any number of "/identifier" segments
        final IdentifierCharPredicate isAlpha = IdentifierCharPredicate.instance;
        final DigitPredicate isNumeric = DigitPredicate.instance;
        // Both predicates are given to a single character test, so key segments may mix letters,
        // '_', '-' and digits.
        final cg.b0_2 identifierOrDigit = cg.t.e(cg.g_2.e(new cg.z_2(isAlpha, isNumeric)));
        final cg.i_2 percent = c.d_2.e("%");
        final cg.i_2 at = c.d_2.e("@");
        final cg.i_2 tilde = c.d_2.e("~");

        // The matched key text goes through KeyPartFactory, so this parser yields the Part.Key
        // that BraceBlockParser adds first.
        placeholder = cg.d0_2.m(
                cg.y_2.k(cg.v.c(cg.v.c(cg.v.c(identifierOrDigit, percent), at), tilde),
                        cg.t.e(cg.y_2.k(c.d_2.e("/"), identifierOrDigit))),
                KeyPartFactory.instance);

        // subscript: ['text'] or ["text"]
        final cg.u_2 bracketContent = cg.v.c(
                c.j_2.e(cg.t.e(cg.g_2.e(NotSingleQuote.instance)), cg.g_2.d('\'')),
                c.j_2.e(cg.t.e(cg.g_2.e(NotDoubleQuote.instance)), cg.g_2.d('"')));
        // Each quote style uses the predicate that excludes its own quote, so ["it's"] can hold a
        // single quote; the text becomes a Part.Subscript through SubscriptFactory.
        bracketed = cg.d0_2.m(
                c.j_2.c(c.j_2.d(cg.g_2.d('['), bracketContent), cg.g_2.d(']')),
                SubscriptFactory.instance);

        final cg.i_2 question = c.d_2.e("?");
        final Part.OptionalFlag optionalFlag = new Part.OptionalFlag(true);
        optionalMarker = new cg.c0_2(optionalFlag, question);

        // any character outside a placeholder is consumed and yields no parts
        final cg.b0_2 anyChar = cg.g_2.e(AnyCharMatcher.instance);
        final cg.c0_2 skippedChar = new cg.c0_2(ni.w_2.l, anyChar);

        whitespace = cg.t.f(WhitespacePredicate.instance);

        final cg.u_2 substitutionOrChar = cg.v.c(new Substitution(instance), skippedChar);
        // Mapping through PartsToBindings means the result holds only Placeholders, never raw part
        // lists.
        parts = cg.d0_2.m(
                new cg.l(1, Integer.MAX_VALUE, substitutionOrChar),
                PartsToBindings.instance);
    }

    /** Reference to the {@code substitution} parser, which reads one brace-delimited placeholder. */
    private static final class Substitution extends yi.i_2 implements xi.l {
        /**
         * The grammar passed here is stored as the receiver that m reads back as s.
         */
        public Substitution(Grammar grammar) {
            super(1, grammar, Grammar.class, "substitution",
                    "substitution(Lcom/allevan/parsimonious/Context;)Ljava/util/List;", 0);
        }

        @Override
        public final Object m(Object p0) {
            final cg.h_2 p0Intrinsics = (cg.h_2) p0;
            yi.j_2.e(p0Intrinsics, "p0");
            final Grammar grammar = (Grammar) this.s;
            grammar.getClass();
            // BraceBlockParser is built around the same object this calls c on, so its reads of b
            // and its parsing calls act on one object.
            return (List) p0Intrinsics.c(new BraceBlockParser(p0Intrinsics));
        }
    }
}
