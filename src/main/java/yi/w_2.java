package yi;

import java.io.Serializable;

/** R8 name of kotlin.jvm.internal.Ref.ObjectRef (field element is named l here). */
public final class w_2<T> implements Serializable {
    public T l;

    @Override
    public String toString() { return String.valueOf(l); }
}
