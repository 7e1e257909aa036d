package typecapture;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

// Tells whether a type's key is a captured type key.
public final class CapturedTypeFilter extends Lambda implements Function1 {

    public static final CapturedTypeFilter INSTANCE = new CapturedTypeFilter();

    public CapturedTypeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinType type = (UnwrappedType) obj;
        return type.getConstructor() instanceof CapturedTypeConstructor;
    }
}
