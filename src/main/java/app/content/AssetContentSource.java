/*
 * Content source whose refresh ignores the given file and instead reads customConfig.json from the
 * app's bundled assets, applying that text through applyConfig. Its asset directory comes from
 * contentPath at construction, which lets the CustomConfigSource helpers find and copy its assets.
 */
package app.content;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.config.CustomConfigSource;

import app.rootview.RootViewConfigurationHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AssetContentSource extends BaseContentSource implements CustomConfigSource {
    public final Context context;
    public final String assetDirectory;

    public AssetContentSource(Context context, RootViewConfigurationHolder rootViewConfigurationHolder) {
        super(rootViewConfigurationHolder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "rootViewConfigurationHolder");
        this.context = context;
        // Captured once here, so getAssetDirectory keeps returning this value even if contentPath
        // is reassigned later.
        this.assetDirectory = contentPath;
    }

    @Override // app.config.CustomConfigSource
    public String getAssetDirectory() {
        return this.assetDirectory;
    }

    @Override // app.config.ConfigSource
    public Object refresh(File file, Continuation<? super Unit> continuation) {
        // The asset read runs synchronously before applyConfig, and any I/O error from
        // readCustomConfig propagates to the caller.
        Object result = applyConfig(CustomConfigSource.CustomConfigs.readCustomConfig(this, this.context), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
