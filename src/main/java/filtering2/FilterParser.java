/*
 * Builds the filter-expression grammar from parser combinators, once, in the static initializer. A
 * term is FILTER, whitespace and an identifier; or TAG, whitespace and a tag; or a parenthesised
 * predicate. PredicateParser reads a term and then chains AND/OR steps from left to right. It
 * reads expressionParser only when it is invoked, so the parenthesised alternative can refer back
 * to the predicate parser without a cycle at load time. isAlpha and the numeric function
 * references supply the character classes.
 */
package filtering2;

import app.common.MiscUtils;
import combinators.ParserCombinators;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.jvm.functions.Function1;

import parsing.CharParsers;
import parsing.ChoiceParser;
import parsing.Choices;
import parsing.ConstantParser;
import parsing.EitherPredicate;
import parsing.EndOfInput;
import parsing.Mappers;
import parsing.Parser;
import parsing.RepeatParser;
import parsing.Repetitions;
import parsing.StringParsers;

public final class FilterParser {
    /**
     * Needs at least one whitespace character. It separates a keyword from its argument and is
     * combined with the AND/OR parsers in LogicPredicateTransaction.
     */
    public static final RepeatParser whitespaceParser;

    public static final ConstantParser andOperator;

    public static final ConstantParser orOperator;

    public static final Parser operandParser;

    public static final ChoiceParser expressionParser;

    static {
        // optional whitespace around expressions
        RepeatParser optionalWhitespace = Repetitions.zeroOrMoreChars(WhitespaceFunction.INSTANCE);
        whitespaceParser = Repetitions.oneOrMore(CharParsers.satisfy(WhitespaceFunction2.INSTANCE));

        Parser andToken = MiscUtils.combineCharMatchers("AND");
        FilteringPredicate.Operator andType = FilteringPredicate.Operator.AND;
        // Pairs Operator.AND with the AND matcher; LogicPredicateTransaction casts the parsed
        // result of this or orOperator to Operator.
        andOperator = new ConstantParser(andType, andToken);

        Parser orToken = MiscUtils.combineCharMatchers("OR");
        FilteringPredicate.Operator orType = FilteringPredicate.Operator.OR;
        orOperator = new ConstantParser(orType, orToken);

        AlphaFunction3 tagAlpha = AlphaFunction3.INSTANCE;
        NumericFunction2 tagNumeric = NumericFunction2.INSTANCE;
        // Letters and digits are accepted in any position, so 123 or 9a is a valid tag even though
        // neither is a valid identifier.
        RepeatParser tagParser = Repetitions.oneOrMore(
                CharParsers.satisfy(new EitherPredicate((Function1) tagAlpha, (Function1) tagNumeric)));

        // letters first, then letters or digits
        RepeatParser identifierStart = Repetitions.oneOrMore(CharParsers.satisfy(AlphaFunction.INSTANCE));
        AlphaFunction2 identifierAlpha = AlphaFunction2.INSTANCE;
        NumericFunction identifierNumeric = NumericFunction.INSTANCE;
        // An identifier must begin with a letter, underscore or hyphen. ab12 and _x parse; 1ab
        // does not, because the first run needs at least one isAlpha character.
        Parser identifier = StringParsers.concat(
                identifierStart,
                Repetitions.zeroOrMoreChars(new EitherPredicate((Function1) identifierAlpha, (Function1) identifierNumeric))
        );

        PredicateParser predicateParser = PredicateParser.INSTANCE;
        operandParser = ParserCombinators.map(
                ParserCombinators.separatedBy(predicateParser, optionalWhitespace), EndOfInput.INSTANCE);

        // a FILTER or TAG term, or a parenthesised expression
        expressionParser = Choices.or(
                Choices.or(
                        Mappers.map(ParserCombinators.then(ParserCombinators.then(
                                MiscUtils.combineCharMatchers("FILTER"), whitespaceParser), identifier),
                                FilterFactory.INSTANCE),
                        Mappers.map(ParserCombinators.then(ParserCombinators.then(
                                MiscUtils.combineCharMatchers("TAG"), whitespaceParser), tagParser),
                                TagFactory.INSTANCE)),
                ParserCombinators.map(
                        ParserCombinators.then(CharParsers.literal('('),
                                ParserCombinators.separatedBy(predicateParser, optionalWhitespace)),
                        CharParsers.literal(')')));
    }

    /**
     * '{' follows 'z' and '[' follows 'Z', so the ranges are a to z and A to Z. Underscore and
     * hyphen also count; digits do not.
     */
    public static final boolean isAlpha(char c) {
        return (('a' <= c && c < '{') || ('A' <= c && c < '[') || c == '_' || c == '-');
    }
}
