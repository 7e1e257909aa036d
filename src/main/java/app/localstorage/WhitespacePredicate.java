/*
 * Character test for Grammar.whitespace that returns what ol.f0_2.e gives for the character; its
 * superclass arguments name CharsKt.isWhitespace as the reference.
 */
package app.localstorage;

public final class WhitespacePredicate extends yi.i_2 implements xi.l {

    public static final WhitespacePredicate instance = new WhitespacePredicate();

    public WhitespacePredicate() {
        super(1, kotlin.text.CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        return ol.f0_2.e((Character) o);
    }
}
