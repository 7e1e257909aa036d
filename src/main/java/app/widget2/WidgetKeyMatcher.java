package app.widget2;

import classes.ClassRelations;

import definitions.DefinitionKey;

import functions.UnaryFunction;

import reflection.ClassReference;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Predicate over definition keys. It is true when the key's type equals the target type or is a
 * subclass of it.
 */
public final class WidgetKeyMatcher extends LambdaBase implements UnaryFunction {
    public final ClassReference targetKey;

    public WidgetKeyMatcher(ClassReference type) {
        super(1);
        this.targetKey = type;
    }



    @Override
    public final Object invoke(Object obj) {
        DefinitionKey key = (DefinitionKey) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        ClassReference key1 = key.type;
        ClassReference first = this.targetKey;

        return ClassRelations.isSubclassOf(key1,first) || Intrinsics.areEqual(key1,first);
    }
}
