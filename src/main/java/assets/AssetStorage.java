/*
 * Says where asset files live: a download folder for each configuration, the bundled AssetManager,
 * deletion of stale files by name, and a reset hook.
 */
package assets;

import android.content.res.AssetManager;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import java.io.File;
import java.util.Set;

public interface AssetStorage {

    File directoryFor(AssetsConfiguration configuration);

    AssetManager getAssetManager();

    void deleteStale(Set<String> currentAssets, AssetsConfiguration configuration);

    void reset();
}
