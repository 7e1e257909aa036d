/*
 * Wraps the key text matched by Grammar.placeholder in a Grammar.Part.Key, whose constructor also
 * builds the PlaceholderKey that PartsToBindings later copies into a Placeholder.
 */
package app.localstorage;

public final class KeyPartFactory extends yi.i_2 implements xi.l {

    public static final KeyPartFactory instance = new KeyPartFactory();

    public KeyPartFactory() {
        super(1, Grammar.Part.Key.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object m(Object p0) {
        final String p0Intrinsics = (String) p0;
        yi.j_2.e(p0Intrinsics, "p0");
        return new Grammar.Part.Key(p0Intrinsics);
    }
}
