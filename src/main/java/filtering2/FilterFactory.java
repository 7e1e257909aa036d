/*
 * A one-argument function object, shared through INSTANCE, that turns a String into a
 * FilteringPredicate.Filter by calling that class's constructor.
 */
package filtering2;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

/** Builds a Filter predicate from the identifier that FilterParser matched after FILTER. */
public final class FilterFactory extends FunctionReferenceImpl implements Function1 {
    public static final FilterFactory INSTANCE = new FilterFactory();

    public FilterFactory() {
        // Describes the reference: arity 1, the Filter class, its constructor name and JVM
        // signature taking one String.
        super(1, FilteringPredicate.Filter.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new FilteringPredicate.Filter(p0);
    }
}
