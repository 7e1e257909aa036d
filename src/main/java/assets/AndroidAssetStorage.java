/*
 * Keeps downloaded asset files in an "assets" folder under the storage root that StorageManager
 * picks for the configuration's asset server. It reaches bundled assets through the AssetManager
 * of a Context looked up in the app container. deleteStale lists that folder through directoryFor,
 * so the folder is created first if it is absent. reset does nothing here.
 */
package assets;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.appcompat.widget.t0_2;

import kotlin.Unit;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import resolution.DependencyResolver;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import logging.Logger;

import app.common.ServiceLocator;

import registration.Parameters;

import runtime.ClassRefs;

import storage.StorageManager;

import di.AppContainer;

public final class AndroidAssetStorage implements AssetStorage {
    public final StorageManager storageManager;

    public AndroidAssetStorage(StorageManager storageManager2) {
        this.storageManager = storageManager2;
    }

    @Override
    public File directoryFor(AssetsConfiguration assetsConfiguration) {
        // mkdirs runs on every call and its result is ignored, so a folder that already exists is
        // fine.
        File file = new File(this.storageManager.rootDirectory(assetsConfiguration.assetServerConfig), "assets");
        file.mkdirs();
        return file;
    }

    @Override
    public AssetManager getAssetManager() {
        DependencyResolver resolver = AppContainer.get();
        Object[] objArr = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Context is looked up by class, with Unit as the qualifier and an empty parameter
        // list.
        AssetManager assets = ((Context) ServiceLocator.resolve(resolver.resolve(ClassRefs.of(Context.class), qualifier, new Parameters(Arrays.copyOf(objArr, 0)))))
                .getAssets();
        return assets;
    }

    @Override
    public void deleteStale(Set<String> currentAssets, AssetsConfiguration assetsConfiguration) {
        File[] files = directoryFor(assetsConfiguration).listFiles();
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted.
        if (files != null) {
            for (File file : files) {
                // Only files whose names are in the given set are logged and removed.
                // AssetSyncManager.clean passes the stale names here.
                if (currentAssets.contains(file.getName())) {
                    Logger.info(AppContainer.get().logger(), t0_2.a("Cleaned ", file.getName()), null, new Object[0], 6);
                    // The log line comes before the delete, and the delete's result is ignored.
                    file.delete();
                }
            }
        }
    }

    @Override
    public void reset() {}
}
