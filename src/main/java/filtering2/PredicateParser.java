/*
 * Parses a full predicate: one term, then as many operator-and-term steps as succeed, each run
 * through transaction.transact and folded to the left. A ParseException from a step ends the loop
 * and returns what has been built so far. A failure of the first term happens outside the try and
 * propagates to the caller.
 */
package filtering2;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.jvm.functions.Function1;

import parsing.ParseException;
import parsing.ParsingScope;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PredicateParser extends Lambda implements Function1 {
    public static final PredicateParser INSTANCE = new PredicateParser();

    public PredicateParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ParsingScope transaction = (ParsingScope) o;
        Intrinsics.checkNotNullParameter(transaction, "$this$null");
        // Shared with each LogicPredicateTransaction, which reads element as its left operand.
        // Each success replaces element with the wider node.
        ObjectRef singlePredicateRef = new ObjectRef<>();
        singlePredicateRef.element = transaction.parse(FilterParser.expressionParser);
        // keep chaining logic operators until the next one fails to parse
        while (true) {
            try {
                if (false) {
                    throw (ParseException) null;
                }
                singlePredicateRef.element = transaction.transact(new LogicPredicateTransaction(singlePredicateRef));
            } catch (ParseException parseException) {
                return (FilteringPredicate) singlePredicateRef.element;
            }
        }
    }
}
