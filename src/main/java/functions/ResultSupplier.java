package functions;

import kotlin.jvm.functions.Function0;

/** Invented name of kotlin.jvm.functions.Function0; implementors define one of invoke(), get() or execute(). */
public interface ResultSupplier<R> extends Function0<R> {
    @Override
    default R invoke() { return get(); }

    default R get() { return execute(); }

    default R execute() { throw new UnsupportedOperationException("ResultSupplier defines none of invoke, get, execute"); }
}
