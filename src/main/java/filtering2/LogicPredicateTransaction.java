/*
 * Parses one step of a chain: an AND or OR combined with whitespaceParser, then a single term. It
 * returns a Logic node whose left side is predicateRef.element at call time, so for TAG a AND TAG
 * b OR TAG c repeated steps give Logic(Logic(a, AND, b), OR, c).
 */
package filtering2;

import combinators.ParserCombinators;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.jvm.functions.Function1;

import parsing.Choices;
import parsing.ParsingScope;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LogicPredicateTransaction extends Lambda implements Function1 {
    public final ObjectRef<FilteringPredicate> predicateRef;

    public LogicPredicateTransaction(ObjectRef<FilteringPredicate> predicateRef) {
        super(1);
        this.predicateRef = predicateRef;
    }

    @Override
    public final Object invoke(Object o) {
        ParsingScope transaction = (ParsingScope) o;
        Intrinsics.checkNotNullParameter(transaction, "$this$transact");
        FilteringPredicate.Operator operator = (FilteringPredicate.Operator) ParserCombinators.separatedBy(
                Choices.or(FilterParser.andOperator, FilterParser.orOperator), FilterParser.whitespaceParser)
                .invoke(transaction);
        // Only one term is read, so a longer chain needs PredicateParser to repeat this step.
        FilteringPredicate predicate = (FilteringPredicate) transaction.parse(FilterParser.expressionParser);
        return new FilteringPredicate.Logic(this.predicateRef.element, operator, predicate);
    }
}
