/*
 * A SuspendLambda base whose framework entry points forward to methods a subclass supplies:
 * invokeSuspend runs x, and create runs a.
 */
package si;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** R8 name of kotlin.coroutines.jvm.internal.SuspendLambda: x(result) is invokeSuspend, a(value, completion) is create. */
public abstract class i_2 extends SuspendLambda {
    protected i_2(int arity, Continuation<Object> completion) { super(arity, completion); }

    public abstract Object x(Object result);

    @Override
    protected final Object invokeSuspend(Object result) { return x(result); }

    /**
     * Unless a subclass overrides it, this throws, and so does create, which calls it.
     */
    public Continuation<Unit> a(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) { return a(value, completion); }
}
