package conditions.parser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Two predicates joined by AND or OR; as a flow, the join of both flows' latest values. */
data class CompoundPredicate(val left: Predicate2, val operator: Operator, val right: Predicate2) : Predicate2 {
    override fun evaluate(p0: LinkedHashMap<*, *>): Boolean = when (operator) {
        Operator.AND -> left.evaluate(p0) && right.evaluate(p0)
        Operator.OR -> left.evaluate(p0) || right.evaluate(p0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun evaluateFlow(p0: LinkedHashMap<*, *>): Flow<Boolean> =
        combine(left.evaluateFlow(p0) as Flow<Boolean>, right.evaluateFlow(p0) as Flow<Boolean>) { first, second ->
            if (operator == Operator.AND) first && second else first || second
        }
}
