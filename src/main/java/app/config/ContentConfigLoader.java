/*
 * Config loader that parses incoming config text and publishes the parsed value into a shared
 * holder's state flow. The parse and write functions go to the ConfigLoader base, and applyConfig
 * finishes without suspending.
 */
package app.config;

import app.model.Configuration;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContentConfigLoader<I extends Configuration<I>, H extends ConfigurationHolder<I>> extends ConfigLoader<I> {
    public final H configurationHolder;

    public ContentConfigLoader(H configurationHolder, Function1<? super String, ? extends I> parseConfig, Function2<? super I, ? super File, Unit> writeConfig) {
        super(parseConfig, writeConfig);
        Intrinsics.checkNotNullParameter(configurationHolder, "configurationHolder");
        this.configurationHolder = configurationHolder;
    }

    @Override // app.config.ConfigLoader
    public Object applyConfig(String str, Continuation<? super Unit> continuation) {
        // If the parser throws, setValue is never reached and the holder keeps its previous value.
        this.configurationHolder.state.setValue(configParser.invoke(str));
        return Unit.INSTANCE;
    }
}
