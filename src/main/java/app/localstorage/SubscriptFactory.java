/*
 * Wraps the quoted text matched by Grammar.bracketed in a Grammar.Part.Subscript; PartsToBindings
 * copies that text into the Placeholder's subscript field.
 */
package app.localstorage;

public final class SubscriptFactory extends yi.i_2 implements xi.l {

    public static final SubscriptFactory instance = new SubscriptFactory();

    public SubscriptFactory() {
        super(1, Grammar.Part.Subscript.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object m(Object p0) {
        final String p0Intrinsics = (String) p0;
        yi.j_2.e(p0Intrinsics, "p0");
        return new Grammar.Part.Subscript(p0Intrinsics);
    }
}
