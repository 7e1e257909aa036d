/*
 * Function-reference object for the FilteringPredicate.Tag constructor. FilterParser maps each
 * parsed TAG argument through it into a Tag predicate.
 */
package filtering2;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

public final class TagFactory extends FunctionReferenceImpl implements Function1 {
    public static final TagFactory INSTANCE = new TagFactory();

    public TagFactory() {
        // The "<init>" name marks this as a constructor reference taking one String.
        super(1, FilteringPredicate.Tag.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        // The parsed tag text must be non-null before it is wrapped.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new FilteringPredicate.Tag(p0);
    }
}
