package androidx.appcompat.widget;

/** R8 string-concat outline moved into this package: a(x, y) is x + y. */
public final class t0_2 {
    private t0_2() {}

    public static String a(String first, String second) { return first + second; }
}
