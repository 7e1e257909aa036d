/*
 * Keeps a configuration's assets in step with local files. The wanted set is the configured
 * bundled assets plus the two placeholders. A name counts as available if it is listed under
 * "content" in the app's packaged assets or is a file in the storage folder. clean deletes stored
 * files that match neither list. downloadMissing launches one coroutine on the shared scope to
 * fetch wanted, non-remote assets that are not available. existingAssets returns the wanted assets
 * already available. Each query reads the package listing and the folder again, so results follow
 * the current disk state.
 */
package assets;

import android.content.res.AssetManager;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;
import collect.ListUtil;
import kotlin.collections.SetsKt;

import com.allevan.core.asset.recipe.Asset;
import com.allevan.core.asset.recipe.AssetsConfiguration;

import app.download.HttpClient;
import app.download.HttpException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import di.AppContainer;
import kotlinx.coroutines.BuildersKt;

public final class AssetSyncManager implements AssetSync {
    public final HttpClient downloader;
    public final AssetStorage storage;
    public final CoroutineScope scope;

    public AssetSyncManager(HttpClient downloader, AssetStorage storage2, kotlinx.coroutines.internal.ContextScope dVar) {
        this.downloader = downloader;
        this.storage = storage2;
        this.scope = dVar;
    }

    // I/O and download failures are expected and are not logged
    public static final void logDownloadError(AssetSyncManager manager, Throwable th) {
        if (!(th instanceof IOException) && !(th instanceof HttpException)) {
            Logger.error(AppContainer.get().logger(), "Couldn't download one or more assets", th, new Object[0], 2);
        }
    }

    /**
     * toMutableSet makes a new set, so adding the placeholders leaves the configuration's
     * collection unchanged.
     */
    public static Set<Asset> allAssets(AssetsConfiguration assetsConfiguration) {
        Set assets = CollectionsKt.toMutableSet((Iterable) assetsConfiguration.bundledAssetNames);
        assets.add(new Asset(assetsConfiguration.placeholderAssetName));
        assets.add(new Asset(assetsConfiguration.placeholderVideoAssetName));
        return assets;
    }

    @Override
    public Object download(Asset asset, AssetsConfiguration assetsConfiguration, Continuation<? super File> continuation) {
        // Runs the download block in the scope's coroutine context and suspends the caller until
        // the File is ready.
        return BuildersKt.withContext(this.scope.getCoroutineContext(), new DownloadAssetContinuation(asset, this, assetsConfiguration, null), continuation);
    }

    @Override
    public void clean(AssetsConfiguration assetsConfiguration) {
        Set<String> stored = storedAssetNames(assetsConfiguration);
        Iterable<Asset> configured = allAssets(assetsConfiguration);
        ArrayList names = new ArrayList<>(ListUtil.sizeOrDefault(configured, 10));
        for (Asset asset : configured) {
            names.add(asset.name);
        }
        // Stored files that are neither configured nor bundled
        Set stale = SetsKt.minus(SetsKt.minus(stored, CollectionsKt.toSet(names)), bundledAssetNames());
        this.storage.deleteStale(stale, assetsConfiguration);
    }

    @Override
    public Unit downloadMissing(AssetsConfiguration assetsConfiguration) {
        // The bundled and stored names are both read fresh on each call.
        Set available = SetsKt.plus(bundledAssetNames(), storedAssetNames(assetsConfiguration));
        Iterable iterable = allAssets(assetsConfiguration);
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Asset asset = (Asset) obj;
            // Remote assets are not downloaded ahead of time
            if (!available.contains(asset.name) && !Intrinsics.areEqual(asset.remote, Boolean.TRUE)) {
                arrayList.add(obj);
            }
        }
        Set missing = CollectionsKt.toSet(arrayList);
        // The target folder is resolved, and created, on the calling thread before the launch.
        File file = this.storage.directoryFor(assetsConfiguration);
        // This is fire-and-forget: the method returns Unit without waiting for the downloads.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadMissingContinuation(missing, this, file, null));
        return Unit.INSTANCE;
    }

    @Override
    public Set<Asset> existingAssets(AssetsConfiguration assetsConfiguration) {
        // Remote assets and placeholders are included only if their names are found, like any
        // other asset.
        Set available = SetsKt.plus(storedAssetNames(assetsConfiguration), bundledAssetNames());
        Iterable iterable = allAssets(assetsConfiguration);
        ArrayList collection = new ArrayList();
        for (Object obj : iterable) {
            if (available.contains(((Asset) obj).name)) {
                collection.add(obj);
            }
        }
        return CollectionsKt.toSet(collection);
    }

    public final Set<String> bundledAssetNames() {
        try {
            AssetStorage fetcher = this.storage;
            AssetManager manager = fetcher.getAssetManager();
            // reset is called after the manager is fetched and before the listing is read.
            fetcher.reset();
            // AssetManager.list can throw IOException, and a null listing becomes an empty set.
            String[] list = manager.list("content");
            return list != null ? ArraysKt.toSet(list) : EmptySet.INSTANCE;
        } catch (Throwable th) {
            // Any failure is rethrown unchanged as an undeclared exception, so this method needs
            // no throws clause.
            throw rethrow(th);
        }
    }

    public final Set<String> storedAssetNames(AssetsConfiguration assetsConfiguration) {
        // File.list returns null if the path is not a directory or cannot be read, and that
        // becomes an empty set.
        String[] list = this.storage.directoryFor(assetsConfiguration).list();
        return list != null ? ArraysKt.toSet(list) : EmptySet.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
