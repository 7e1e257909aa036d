package cg;

import kotlin.jvm.functions.Function1;

/**
 * R8 name of parsimonious.Context: a is parse, c is transact, b is the position (kept equal to it), and
 * a_2.a is Context.Factory.from.
 */
public class h_2<T> extends parsimonious.Context {
    public int b;

    public h_2(String input) {
        super(input);
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        b = position;
    }

    public <R> R a(Function1<? super parsimonious.Context, ? extends R> parser) {
        return parse(parser);
    }

    public <R> R c(Function1<? super parsimonious.Context, ? extends R> block) {
        return transact(block);
    }

    public static final class a_2 {
        private a_2() {}

        public static h_2<Character> a(String input) {
            return new h_2<>(input);
        }
    }
}
