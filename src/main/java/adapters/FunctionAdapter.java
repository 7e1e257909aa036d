package adapters;

import kotlin.jvm.functions.Function2;

/** A binding factory handed on as it is; the arity is the one the wrapped lambda was made with. */
public final class FunctionAdapter implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> function;
    public final int arity;

    @SuppressWarnings("unchecked")
    public FunctionAdapter(Function2<?, ?, ?> function, int arity) {
        this.function = (Function2<Object, Object, Object>) function;
        this.arity = arity;
    }

    @Override
    public Object invoke(Object resolver, Object parameters) {
        return function.invoke(resolver, parameters);
    }
}
