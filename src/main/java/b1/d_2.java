package b1;

/** R8 name of androidx.security.crypto.MasterKeys; a is its KEY_SIZE. */
public final class d_2 {
    private d_2() {}

    public static final int a = 256;
}
