package assets;

import android.content.res.AssetManager;

import async.Completion;

import base.UnitValue;

import collect.ArraysUtil;
import collect.EmptySets;
import collect.IterableUtil;
import collect.ListUtil;
import collect.SetOps;

import com.allevan.core.asset.recipe.Asset;
import com.allevan.core.asset.recipe.AssetsConfiguration;

import app.download.HttpClient;
import app.download.HttpException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import logging.Logger;

import runtime.Checks;

import scope.TaskScope;

import support.AppContainer;

/**
 * Keeps a configuration's assets available by file name, either from the app package or from a
 * download directory.
 */
public final class AssetSyncManager implements AssetSync {
    public final HttpClient downloader;
    public final AssetStorage storage;
    public final TaskScope scope;

    public AssetSyncManager(HttpClient downloader, AssetStorage storage2, kotlinx.coroutines.internal.d_2 dVar) {
        this.downloader = downloader;
        this.storage = storage2;
        this.scope = dVar;
    }

    // I/O and download failures are expected and are not logged
    public static final void logDownloadError(AssetSyncManager manager, Throwable th) {
        if (!(th instanceof IOException) && !(th instanceof HttpException)) {
            Logger.error(AppContainer.current().logger(), "Couldn't download one or more assets", th, new Object[0], 2);
        }
    }

    /**
     * Configured assets plus both placeholders. The returned set is mutable.
     */
    public static Set<Asset> allAssets(AssetsConfiguration assetsConfiguration) {
        Set assets = IterableUtil.toMutableSet((Iterable) assetsConfiguration.bundledAssetNames);
        assets.add(new Asset(assetsConfiguration.placeholderAssetName));
        assets.add(new Asset(assetsConfiguration.placeholderVideoAssetName));
        return assets;
    }

    @Override
    public Object download(Asset asset, AssetsConfiguration assetsConfiguration, Completion continuation) {
        // Runs the download on the scope's context and suspends the caller until it ends.
        return AppContainer.withContext(this.scope.getContext(), new DownloadAssetContinuation(asset, this, assetsConfiguration, null), continuation);
    }

    @Override
    public void clean(AssetsConfiguration assetsConfiguration) {
        Set<String> stored = storedAssetNames(assetsConfiguration);
        Iterable<Asset> configured = (Iterable) assetsConfiguration.bundledAssetNames;
        ArrayList names = new ArrayList<>(ListUtil.sizeOrDefault(configured, 10));
        for (Asset asset : configured) {
            names.add(asset.name);
        }
        // Stored files that are neither configured nor bundled
        Set stale = SetOps.minus(SetOps.minus(stored, IterableUtil.toSet(names)), bundledAssetNames());
        this.storage.deleteStale(stale, assetsConfiguration);
    }

    @Override
    public UnitValue downloadMissing(AssetsConfiguration assetsConfiguration) {
        // Names that are found either in the app package or in the download directory.
        Set available = SetOps.plus(bundledAssetNames(), storedAssetNames(assetsConfiguration));
        Iterable iterable = allAssets(assetsConfiguration);
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Asset asset = (Asset) obj;
            // Remote assets are not downloaded ahead of time
            if (!available.contains(asset.name) && !Checks.areEqual(asset.remote, Boolean.TRUE)) {
                arrayList.add(obj);
            }
        }
        Set missing = IterableUtil.toSet(arrayList);
        File file = this.storage.directoryFor(assetsConfiguration);
        // Starts the downloads in the scope and returns at once, before any file is written.
        AppContainer.launch(this.scope, null, null, new DownloadMissingContinuation(missing, this, file, null), 3);
        return UnitValue.INSTANCE;
    }

    @Override
    public Set<Asset> existingAssets(AssetsConfiguration assetsConfiguration) {
        // Remote assets count only when a file with their name is bundled or stored.
        Set available = SetOps.plus(storedAssetNames(assetsConfiguration), bundledAssetNames());
        Iterable iterable = allAssets(assetsConfiguration);
        ArrayList collection = new ArrayList();
        for (Object obj : iterable) {
            if (available.contains(((Asset) obj).name)) {
                collection.add(obj);
            }
        }
        return IterableUtil.toSet(collection);
    }

    public final Set<String> bundledAssetNames() {
        try {
            AssetStorage fetcher = this.storage;
            AssetManager manager = fetcher.getAssetManager();
            // reset runs before every listing of the package.
            fetcher.reset();
            // A null listing of the "content" folder gives an empty set.
            String[] list = manager.list("content");
            return list != null ? ArraysUtil.toSet(list) : EmptySets.INSTANCE;
        } catch (Throwable th) {
            // The checked exception from list passes up unwrapped.
            throw rethrow(th);
        }
    }

    public final Set<String> storedAssetNames(AssetsConfiguration assetsConfiguration) {
        // list returns null when the directory cannot be read, which gives an empty set.
        String[] list = this.storage.directoryFor(assetsConfiguration).list();
        return list != null ? ArraysUtil.toSet(list) : EmptySets.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
