package typecapture;

import captured.CapturedTypeKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import types.BaseType;
import types.ConcreteType;

// Tells whether a type's key is a captured type key.
public final class CapturedTypeFilter extends Lambda implements Function1 {

    public static final CapturedTypeFilter INSTANCE = new CapturedTypeFilter();

    public CapturedTypeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseType type = (ConcreteType) obj;
        return type.getKey() instanceof CapturedTypeKey;
    }
}
