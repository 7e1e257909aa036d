package conditions;

import kotlin.jvm.functions.Function2;
import p8.FactoryWrapper;

/** R8's pass-through lambda around a binding factory under another name: the FactoryWrapper. */
public final class LambdaProvider extends FactoryWrapper {
    public LambdaProvider(Function2<?, ?, ?> factory, int index) {
        super(factory, index);
    }
}
