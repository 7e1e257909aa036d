/*
 * Loads the widget collection configuration as a content recipe. The base loader gets a decoder
 * that parses text with the default Json and an encoder that writes a configuration back to a file
 * as JSON. The Bundled subclass reads its configuration from the app's assets instead, and uses
 * the recipe name as its asset directory.
 */
package widgetconfig;

import android.content.Context;

import app.config.ContentConfigLoader;
import app.config.CustomConfigSource;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;

/**
 * The widget collection recipe: it parses the WidgetCollectionConfiguration of its config into the repository.
 */
public class WidgetCollectionRecipe extends ContentConfigLoader<WidgetCollectionConfiguration, WidgetConfigRepository> {
    /**
     * The recipe is identified by this name together with version 1.
     */
    public final ContentRecipeKey key = new ContentRecipeKey("WidgetCollections", 1);
    protected final String name = "widgetCollections";

    public WidgetCollectionRecipe(WidgetConfigRepository repository) {
        super(repository,
                text -> Json.Default.decodeFromString(WidgetCollectionConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    // The lambda returns Unit.INSTANCE because Java implements a Kotlin function
                    // type that returns Unit.
                    app.util.Logger.writeText(file, configuration.toJson());
                    return Unit.INSTANCE;
                });
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ContentRecipeKey getKey() {
        return key;
    }

    /** The bundled widget collections: the custom config of the app's assets. */
    public static final class Bundled extends WidgetCollectionRecipe implements CustomConfigSource {
        public final Context context;

        public Bundled(Context context, WidgetConfigRepository repository) {
            super(repository);
            this.context = context;
        }

        @Override
        public Object refresh(File file, Continuation<? super Unit> continuation) {
            // The file argument goes unused: the config is read from the assets and applied
            // through the base loader.
            return applyConfig(CustomConfigSource.CustomConfigs.readCustomConfig(this, context), continuation);
        }

        @Override
        public String getAssetDirectory() {
            // The asset directory is the recipe's own name, widgetCollections.
            return name;
        }
    }
}
