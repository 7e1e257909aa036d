/*
 * A generic base for content recipes whose configuration parses to type I. A subclass supplies a
 * text-to-I parser, an I-to-file writer and getName, which names the recipe's folder. load,
 * loadMerged and refresh hand this instance to ConfigFlows. importConfig instead runs inline,
 * parsing the source directory's config and writing it into the target directory with the writer.
 */
package app.config;

import app.io.Logger;
import app.recipe.LoadParameters;
import app.recipe.MergeParameters;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * A content recipe whose configuration is parsed from text and written back to a file. Its config file
 * is <content directory>/<name>/config.json.
 */
public abstract class ConfigLoader<I> implements ConfigSource {
    /**
     * It is public because subclasses use it too: BaseContentSource parses the text it applies
     * with it.
     */
    public final Function1<? super String, ? extends I> configParser;
    public final Function2<? super I, ? super File, Unit> configWriter;

    public ConfigLoader(Function1<? super String, ? extends I> configParser, Function2<? super I, ? super File, Unit> configWriter) {
        Intrinsics.checkNotNullParameter(configParser, "configParser");
        Intrinsics.checkNotNullParameter(configWriter, "configWriter");
        this.configParser = configParser;
        this.configWriter = configWriter;
    }

    @Override // app.config.ContentRecipe
    public File resolveConfigFile(File file) {
        // getName picks the subfolder of the given directory, and ConfigFlows.getConfigFile picks
        // the file inside it.
        return ConfigFlows.getConfigFile(new File(file, getName()));
    }

    @Override // app.config.ContentRecipe
    public Flow load(File file, LoadParameters loadParameters) {
        // The returned flow is built by ConfigFlows around this recipe. The load parameters are
        // not passed on.
        return ConfigFlows.observeConfig(this, file);
    }

    @Override // app.config.ContentRecipe
    public Flow loadMerged(File file, File file2, MergeParameters mergeParameters) {
        return ConfigFlows.observeMerged(this, file, file2);
    }

    @Override // app.config.ConfigSource
    public Object refresh(File file, Continuation<? super Unit> continuation) {
        return ConfigFlows.refresh(this, file, continuation);
    }

    /** Parses the input directory's config and writes it as the output directory's config. */
    @Override // app.config.ConfigSource
    public Object importConfig(File file, File file2, Continuation<? super Unit> continuation) {
        // Parsing happens first, so unreadable or malformed source text throws before the output
        // folder or file is touched.
        I configuration = configParser.invoke(Logger.readText(resolveConfigFile(file)));
        File output = resolveConfigFile(file2);
        // mkdirs creates the output recipe folder when it is missing. Its result is ignored, so a
        // folder that already exists is fine.
        output.getParentFile().mkdirs();
        configWriter.invoke(configuration, output);
        // The continuation is never used and Unit is returned directly, so this call never
        // suspends.
        return Unit.INSTANCE;
    }
}
