/*
 * The assets recipe: it parses the AssetsConfiguration into its holder, then brings the stored assets in line
 * with it: stale files are deleted and the missing ones downloaded.
 */
package assets2;

import app.config.ContentConfigLoader;

import assets.AssetSync;

import com.allevan.core.asset.recipe.AssetsConfiguration;
import com.allevan.core.content.recipe.ContentRecipeKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

public class AssetsSource extends ContentConfigLoader<AssetsConfiguration, AssetsConfigurationHolder> {
    /**
     * A fixed key with a count of 1, identifying this loader's recipe.
     */
    public final ContentRecipeKey key = new ContentRecipeKey("Assets", 1);
    /**
     * getName returns this value, so "assets" is the recipe's name.
     */
    protected final String defaultPath = "assets";
    public final AssetSync assetsManager;

    public AssetsSource(AssetSync assetsManager, AssetsConfigurationHolder assetsConfigurationHolder) {
        // The writer lambda stores a configuration as UTF-8 JSON using app.util.Logger.writeText.
        super(assetsConfigurationHolder,
                text -> Json.Default.decodeFromString(AssetsConfiguration.Companion.serializer(), text),
                (configuration, file) -> {
                    app.util.Logger.writeText(file, configuration.toJson());
                    return Unit.INSTANCE;
                });
        // A Java caller passing null fails here, before the field is assigned.
        Intrinsics.checkNotNullParameter(assetsManager, "assetsManager");
        this.assetsManager = assetsManager;
    }

    @Override
    public String getName() {
        return defaultPath;
    }

    @Override
    public ContentRecipeKey getKey() {
        return key;
    }

    @Override
    public Object applyConfig(String str, Continuation<? super Unit> continuation) {
        // The next line reads the holder's state, so this call has to run first. What it returns
        // is not used.
        super.applyConfig(str, continuation);
        // The configuration is read once, so clean and downloadMissing both work from the same
        // object even if the holder's state changes between them.
        AssetsConfiguration configuration = (AssetsConfiguration) configurationHolder.state.getValue();
        assetsManager.clean(configuration);
        assetsManager.downloadMissing(configuration);
        // Returns Unit directly, so callers get no value from the two asset calls.
        return Unit.INSTANCE;
    }
}
