/*
 * Builds a recursive-descent grammar for query text out of combinators, all wired together in the
 * static initializer. Characters form keys, indexes and operator symbols. These combine into
 * segments, segments into paths, and paths joined by binary operators into logic expressions.
 * Logic expressions separated by '|' form a pipeline, and groups and filters recurse back into
 * that pipeline. Recursion runs through function objects that call path or logic when parsing
 * begins, after every static field is set. The parse method requires the whole input to be one
 * pipeline.
 */
package app.jsonquery;

import combinators.Combinators;
import parsimonious.Alternatives;
import parsimonious.CharPredicateUnion;
import parsimonious.Chars;
import parsimonious.Choice;
import parsimonious.Constant;
import parsimonious.Context;
import parsimonious.EndOfInput;
import parsimonious.HeadAndTail;
import parsimonious.ParseFailure;
import parsimonious.Parser;
import parsimonious.Pure;
import parsimonious.Repeat;
import parsimonious.Repetitions;
import parsimonious.Rule;
import parsimonious.Sequences;
import parsimonious.Transforms;
import parsing.Tails;

/**
 * Parses query expressions into {@link JsonQuery} trees.
 */
public final class QueryParser {
    /**
     * Receiver passed to the function objects that reach path and logic.
     */
    public static final QueryParser INSTANCE = new QueryParser();
    /**
     * Zero or more whitespace characters, so it also matches the empty string and is used freely
     * as padding.
     */
    public static final Parser whitespace = Repetitions.zeroOrMore(IsWhitespace.INSTANCE);
    /**
     * Binary operators that LogicRef places between two paths.
     */
    public static final Choice operator;
    /**
     * Entry rule: one or more logic expressions separated by '|', producing a Query.Path2.
     */
    public static final Parser pipeline;
    /**
     * A head segment followed by whitespace-separated segments, producing a Query.Path2.
     */
    public static final Parser pathExpr;
    /**
     * A '!' followed by a path, producing a Query.Not.
     */
    public static final Parser negatedPath;

    static {
        // At least one start character is required, so a plain key can never be empty.
        Parser keyStart = Repetitions.oneOrMore(Chars.satisfying(KeyStartPredicate.INSTANCE));
        KeyDigitPredicate keyDigit = KeyDigitPredicate.INSTANCE;
        KeyAlphaPredicate keyAlpha = KeyAlphaPredicate.INSTANCE;
        // Plain key: the start run, then any mix of digits and key letters. For example "ab12" is
        // "ab" followed by "12".
        Rule plainKey = Sequences.concat(keyStart, Repetitions.zeroOrMore(new CharPredicateUnion((xi.l) keyDigit, (xi.l) keyAlpha)));
        JsonGrammar jsonGrammar = JsonGrammar.INSTANCE;
        final class QuotationRef extends yi.i_2 implements xi.l {
            public QuotationRef(JsonGrammar grammar) {
                super(1, grammar, JsonGrammar.class, "quotation",
                        "quotation(Lcom/allevan/parsimonious/Context;)Ljava/lang/String;", 0);
            }

            @Override
            public final Object m(Object o1) {
                Context context = (Context) o1;
                return JsonGrammar.quotation(context);
            }
        }
        // A quoted string is tried before a plain key, and either result becomes a Query.Key.
        Parser key = Transforms.map(Alternatives.or(new QuotationRef(jsonGrammar), plainKey), NewKey.INSTANCE);
        // Optional leading minus followed by one or more digits
        Parser index = Transforms.map(Sequences.concat(Alternatives.or(Chars.of('-'), new Pure("")), Repetitions.oneOrMore(Chars.satisfying(IndexDigitPredicate.INSTANCE))), ToIndex.INSTANCE);
        Parser countChar = Chars.of('#');
        Query.Count count = Query.Count.INSTANCE;
        Constant countOp = new Constant(count, countChar);
        Parser flattenChar = Chars.of('^');
        Query.Flatten flatten = Query.Flatten.INSTANCE;
        Constant flattenOp = new Constant(flatten, flattenChar);
        Parser uniqueChar = Chars.of('~');
        Query.Unique unique = Query.Unique.INSTANCE;
        Constant uniqueOp = new Constant(unique, uniqueChar);
        Parser sortChar = Chars.of('$');
        Query.Sort sort = Query.Sort.INSTANCE;
        Constant sortOp = new Constant(sort, sortChar);
        // Single-character suffix operators: '#' count, '^' flatten, '~' unique and '$' sort, each
        // yielding its singleton node.
        Choice suffix = Alternatives.or(Alternatives.or(Alternatives.or(countOp, flattenOp), uniqueOp), sortOp);
        // Ordered from NOTYPEQ to OR, with GTE and LTE ahead of GT and LT. Keep the longer symbols
        // first whenever an ordered choice could stop on a shorter prefix.
        operator = Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(Alternatives.or(QueryChars.operatorParser(Query.Operator.NOTYPEQ), QueryChars.operatorParser(Query.Operator.TYPEQ)), QueryChars.operatorParser(Query.Operator.EQ)),
                QueryChars.operatorParser(Query.Operator.NE)), QueryChars.operatorParser(Query.Operator.GTE)), QueryChars.operatorParser(Query.Operator.LTE)), QueryChars.operatorParser(Query.Operator.GT)), QueryChars.operatorParser(Query.Operator.LT)),
                QueryChars.operatorParser(Query.Operator.MAP)), QueryChars.operatorParser(Query.Operator.AND)), QueryChars.operatorParser(Query.Operator.OR));
        // Parses a logic expression by left-folding operators. For example, paths a, 1 and b
        // joined by EQ then AND give Logic(Logic(a, EQ, 1), AND, b).
        final class LogicRef extends yi.i_2 implements xi.l {
            public LogicRef(QueryParser parser) {
                super(1, parser, QueryParser.class, "logic",
                        "logic(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
            }

            @Override
            public final Object m(Object o1) {
                Context context = (Context) o1;
                QueryParser parser = (QueryParser) this.s;
                // The first path is parsed outside the try block, so failing to find any path is
                // reported to the caller instead of being swallowed.
                Query query = (Query) new PathFunction(parser).m(context);
                try {
                    // Lets the catch below name the failure type
                    if (false) {
                        throw (ParseFailure) null;
                    }
                    // Folds "path op path op path ..." left to right until no operator follows
                    while (true) {
                        Query.Operator op = (Query.Operator) Combinators.padded(QueryParser.operator, QueryParser.whitespace).m(context);
                        Query rhs = (Query) new RootPathFunction(parser).m(context);
                        query = new Query.Logic(query, op, rhs);
                    }
                } catch (ParseFailure failure) {
                    // Any failure on an operator or its right operand ends the fold and keeps the
                    // expression built so far.
                    return query;
                }
            }
        }
        LogicRef logicRef = new LogicRef(INSTANCE);
        // A '|' with optional surrounding whitespace, discarded, followed by a logic expression.
        Rule pipeStep = Combinators.skipThen(Combinators.padded(Chars.of('|'), whitespace), logicRef);
        Repeat pipeSteps = new Repeat(0, Integer.MAX_VALUE, pipeStep);
        // The head and the repeated tail form the list that NewLogicPath turns into a Path2. For
        // example "a | b" gives a list of two logic expressions.
        pipeline = Transforms.map(new HeadAndTail((xi.l) logicRef, pipeSteps), NewLogicPath.INSTANCE);
        Rule groupBody = Combinators.padded(pipeline, whitespace);
        // A parenthesized pipeline, returned without a wrapper node, with whitespace allowed
        // inside the parentheses.
        Rule group = Combinators.thenSkip(Combinators.skipThen(Chars.of('('), groupBody), Chars.of(')'));
        Parser currentChar = Chars.of('.');
        Query.Current current = Query.Current.INSTANCE;
        Constant currentOp = new Constant(current, currentChar);
        Parser literal = Transforms.map(JsonGrammar.jsonElement, NewLiteral.INSTANCE);
        Rule filterBody = Combinators.padded(pipeline, whitespace);
        // A bracketed pipeline wrapped in Query.Filter, with whitespace allowed inside the
        // brackets.
        Parser filter = Transforms.map(Combinators.thenSkip(Combinators.skipThen(Chars.of('['), filterBody), Chars.of(']')), NewFilter.INSTANCE);
        // An index is tried before a key.
        Choice indexOrKey = Alternatives.or(index, key);
        Choice simpleSegment = Alternatives.or(Alternatives.or(suffix, group), currentOp);
        // Only the first segment may be a JSON literal, and keys, indexes and filters may appear
        // only after it.
        Choice firstSegment = Alternatives.or(literal, simpleSegment);
        Choice segment = Alternatives.or(Alternatives.or(indexOrKey, filter), simpleSegment);
        // Trailing whitespace is consumed after the head so the tail can start directly.
        Rule head = Combinators.thenSkip(firstSegment, whitespace);
        Choice tail = Tails.separatedBy(segment, whitespace);
        // For example ". foo 0" gives the head Current and the tail Key("foo") and Index(0),
        // combined into one Path2.
        pathExpr = Transforms.map(new HeadAndTail(head, (xi.l) tail), NewSegmentPath.INSTANCE);
        // Indirection lets negatedPath refer to path, whose Choice reads negatedPath and pathExpr
        // only at call time.
        final class PathRef extends yi.i_2 implements xi.l {
            public PathRef(QueryParser parser) {
                super(1, parser, QueryParser.class, "path",
                        "path(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
            }

            @Override
            public final Object m(Object o1) {
                Context context = (Context) o1;
                return QueryParser.path((QueryParser) s, context);
            }
        }
        // Because path includes negatedPath, "!!x" nests two Not nodes.
        negatedPath = Transforms.map(Combinators.skipThen(Chars.of('!'), new PathRef(INSTANCE)), NewNot.INSTANCE);
    }

    // The parser argument is the receiver of the original member function and is otherwise unused
    public static final Query path(QueryParser parser, Context context) {
        // The Choice is rebuilt on each call and tries negatedPath before pathExpr.
        Choice choice = Alternatives.or(negatedPath, pathExpr);
        return (Query) choice.m(context);
    }

    public static Query parse(String input) {
        Context context = Context.Factory.from(input);
        // Whitespace may surround the pipeline, and EndOfInput rejects trailing text, so the
        // failure raised by the combinators surfaces to the caller.
        return (Query) Combinators.thenSkip(Combinators.padded(pipeline, whitespace), EndOfInput.INSTANCE).m(context);
    }
}
