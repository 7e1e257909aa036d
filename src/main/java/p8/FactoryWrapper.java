package p8;

import kotlin.jvm.functions.Function2;
import xi.p_2;

/** R8's pass-through lambda around a binding factory; index is its R8 case number. */
public class FactoryWrapper implements p_2<Object, Object, Object> {
    private final Function2<Object, Object, ?> factory;

    @SuppressWarnings("unchecked")
    public FactoryWrapper(Function2<?, ?, ?> factory, int index) {
        this.factory = (Function2<Object, Object, ?>) factory;
    }

    @Override
    public Object p(Object resolver, Object parameters) {
        return factory.invoke(resolver, parameters);
    }
}
