package ol;

/** R8 name of kotlinx.coroutines.IncompleteStateBox (private to kotlinx there): a holds the boxed state. */
public final class w0_2 {
    public final v0 a;

    public w0_2(v0 a) {
        this.a = a;
    }
}
