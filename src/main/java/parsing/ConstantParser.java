package parsing;

import kotlin.jvm.functions.Function1;

/** parsimonious.Constant under the name the filter grammar uses. */
public class ConstantParser<T> extends parsimonious.Constant<T> implements Parser<T> {
    public ConstantParser(T value, Function1<? super parsimonious.Context, ?> parser) {
        super(value, parser);
    }
}
