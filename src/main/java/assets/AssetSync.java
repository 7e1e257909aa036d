/*
 * Keeps a configuration's assets on disk: a suspending download of one asset that yields its File,
 * removal of stale files, a background fetch of missing assets, and the assets already present.
 */
package assets;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import com.allevan.core.asset.recipe.Asset;
import com.allevan.core.asset.recipe.AssetsConfiguration;

import java.io.File;
import java.util.Set;

public interface AssetSync {

    Object download(Asset asset, AssetsConfiguration assetsConfiguration, Continuation<? super File> continuation);

    void clean(AssetsConfiguration assetsConfiguration);

    Unit downloadMissing(AssetsConfiguration assetsConfiguration);

    Set<Asset> existingAssets(AssetsConfiguration assetsConfiguration);
}
