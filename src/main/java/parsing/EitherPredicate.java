package parsing;

import kotlin.jvm.functions.Function1;

/** parsimonious.CharPredicateUnion under the name the filter grammar uses. */
public class EitherPredicate extends parsimonious.CharPredicateUnion {
    public EitherPredicate(Function1<? super Character, Boolean> first, Function1<? super Character, Boolean> second) {
        super(first, second);
    }
}
