/*
 * Keeps the bound receiver of a function reference in field s, which both constructors set.
 */
package yi;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** R8 name of kotlin.jvm.internal.FunctionReferenceImpl; s is its bound receiver. */
public abstract class i_2 extends FunctionReferenceImpl {
    protected final Object s;

    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        // With no receiver given, s takes whatever the superclass reports as its bound receiver.
        this.s = getBoundReceiver();
    }

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.s = receiver;
    }
}
