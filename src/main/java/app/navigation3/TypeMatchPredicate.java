/*
 * Predicate over binding keys that accepts a key when its type equals the stored target class or
 * passes the gj.a_2.a check against it; ComponentListFactory passes it to the resolver's findAll
 * to pick bindings.
 */
package app.navigation3;

import binding.BindingKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

// Matches bindings whose type is the target type or a subtype of it
public final class TypeMatchPredicate extends Lambda<Boolean> implements Function1<BindingKey, Boolean> {
    /**
     * Set once in the constructor and compared against every key the predicate sees.
     */
    public final KClass target;

    public TypeMatchPredicate(KClass kClass) {
        super(1);
        this.target = kClass;
    }

    @Override
    public final Boolean invoke(BindingKey bindingKey) {
        Intrinsics.checkNotNullParameter(bindingKey, "key");
        KClass type = bindingKey.type;
        KClass target = this.target;
        // Exact equality is tested separately, so a key of the target class itself is accepted
        // whatever gj.a_2.a returns for it.
        return Boolean.valueOf(gj.a_2.a(type, target) || Intrinsics.areEqual(type, target));
    }
}
