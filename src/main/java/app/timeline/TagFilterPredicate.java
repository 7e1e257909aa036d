/*
 * One Predicate class serves two filters, chosen by kind. Kind 0 treats target as a Function1 and
 * returns its Boolean result for the tested object. Any other kind treats target as a
 * FilteringPredicate.Tag and the tested object as a List, and passes when the list contains the
 * tag's value.
 */
package app.timeline;

import com.allevan.interfacekit.filtering.FilteringPredicate;

import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TagFilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public TagFilterPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function1 function = (Function1) obj2;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Unboxing requires the function to return a non-null Boolean.
                return ((Boolean) function.invoke(obj)).booleanValue();
            default:
                FilteringPredicate.Tag tag = (FilteringPredicate.Tag) obj2;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(tag, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                return list.contains(tag.value);
        }
    }
}
