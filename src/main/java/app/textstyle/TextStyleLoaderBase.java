/*
 * Turns the text-style recipe's JSON into a TextStyleConfiguration and hands it to the repository.
 * The superclass gets two lambdas: a parser, which loadConfiguration calls through configParser,
 * and a writer that stores a configuration as UTF-8 JSON in a file. applyConfig and refresh only
 * forward their calls, to loadConfiguration and to ConfigFlows.refresh.
 */
package app.textstyle;

import app.config.ConfigLoader;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleConfiguration;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;

/**
 * The text-style recipe: it parses the TextStyleConfiguration of its config and hands it to the repository.
 * Its config is the text-style folder's config.json in the content directory.
 */
public abstract class TextStyleLoaderBase extends ConfigLoader<TextStyleConfiguration> {
    /**
     * This key is also the asset folder where ConfiguredTextStyleRepository loads font files.
     * Renaming it changes both the recipe name and every font path.
     */
    public static final String CONFIG_KEY = "textStyles";
    public final ContentRecipeKey key = new ContentRecipeKey("TextStyles", 1);
    public final String configKey = CONFIG_KEY;
    public final TextStyleRepository repository;

    public TextStyleLoaderBase(TextStyleRepository repository) {
        super(text -> Json.Default.decodeFromString(TextStyleConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    app.util.Logger.writeText(file, configuration.toJson());
                    return Unit.INSTANCE;
                });
        this.repository = repository;
    }

    @Override
    public String getName() {
        return configKey;
    }

    @Override
    public ContentRecipeKey getKey() {
        return key;
    }

    @Override
    public Object applyConfig(String str, Continuation<? super Unit> continuation) {
        return loadConfiguration(str, continuation);
    }

    public final Object loadConfiguration(String str, Continuation<? super Unit> continuation) {
        // If parsing throws, the exception leaves before applyConfiguration runs, so the
        // repository keeps its previous configuration. A successful parse replaces that
        // configuration as a whole.
        repository.applyConfiguration(configParser.invoke(str));
        return Unit.INSTANCE;
    }

    @Override
    public Object refresh(File file, Continuation<? super Unit> continuation) {
        return loadFont(file, continuation);
    }

    /** Loads the configuration of the content directory [file]. */
    public Object loadFont(File file, Continuation<? super Unit> continuation) {
        // Passes this loader and the content directory to ConfigFlows.refresh and returns whatever
        // that call gives back.
        return ConfigFlows.refresh(this, file, continuation);
    }

    /** The text-style recipe of the content directory. */
    public static final class ContentTextStyles extends TextStyleLoaderBase {
        public ContentTextStyles(TextStyleRepository repository) {
            super(repository);
        }
    }
}
