/*
 * Predicate over dependency binding keys: it accepts a key whose type is the target class or a
 * subclass of it. WidgetRegistry uses it to find every binding registered as a WidgetFactory.
 */
package app.widget2;

import kotlin.reflect.full.KClasses;

import binding.BindingKey;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WidgetKeyMatcher extends Lambda implements Function1 {
    public final KClass targetKey;

    public WidgetKeyMatcher(KClass type) {
        super(1);
        this.targetKey = type;
    }



    @Override
    public final Object invoke(Object obj) {
        BindingKey key = (BindingKey) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        KClass key1 = key.type;
        KClass first = this.targetKey;

        // Either test is enough to accept the key.
        return KClasses.isSubclassOf(key1,first) || Intrinsics.areEqual(key1,first);
    }
}
