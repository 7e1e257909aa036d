/*
 * Supplies asset configuration read through an Android Context. refresh reads the custom config
 * through CustomConfigSource and hands it to the inherited suspending applyConfig. The asset
 * directory is fixed when the source is constructed.
 */
package assets2;

import android.content.Context;

import app.config.CustomConfigSource;

import assets.AssetSync;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Assets source that reads its custom configuration through a {@link Context}.
 */
public final class ContextAssetsSource extends AssetsSource implements CustomConfigSource {
    public final Context context;
    public final String assetDirectory;

    public ContextAssetsSource(
            Context context,
            AssetSync assetsManager,
            AssetsConfigurationHolder assetsConfigurationHolder
    ) {
        super(assetsManager, assetsConfigurationHolder);
        this.context = context;
        // Copies the inherited defaultPath once, after super has run, so later changes to it are
        // not reflected here.
        this.assetDirectory = defaultPath;
    }

    @Override
    public final Object refresh(File file, Continuation<? super Unit> continuation) {
        // The file argument is not read; the config always comes from readCustomConfig on this
        // source and its context.
        Object result = applyConfig(CustomConfigSource.CustomConfigs.readCustomConfig(this, context), continuation);
        // applyConfig may suspend, and passing its marker up lets the coroutine resume here later;
        // otherwise refresh completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getAssetDirectory() {
        return assetDirectory;
    }
}
