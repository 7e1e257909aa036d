package cg;

import kotlin.jvm.functions.Function1;
import parsimonious.Repetitions;

/** R8 name of parsimonious.Repetitions: e is oneOrMore, f is zeroOrMore. */
public final class t {
    private t() {}

    public static b0_2<String> e(Function1<? super parsimonious.Context, ?> parser) {
        return Repetitions.oneOrMore(parser)::m;
    }

    public static b0_2<String> f(Function1<? super Character, Boolean> predicate) {
        return Repetitions.zeroOrMore(predicate)::m;
    }
}
