/*
 * Points a page file resolver at the custom config overrides directory whenever refresh is called,
 * and reports a storage key captured at construction as its asset directory.
 */
package storage;

import android.content.Context;

import java.io.File;

import app.config.CustomConfigSource;

import app.editorial.PageFileResolver;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import yi.j_2;

public final class FileCleaner extends BaseFileStorage implements CustomConfigSource {

    public final Context context;
    public final PageFileResolver repository;
    public final String storageKey;

    public FileCleaner(final Context context, final PageFileResolver repository) {
        super(repository);
        j_2.e(context, "context");
        j_2.e(repository, "repository");
        this.context = context;
        this.repository = repository;
        // tag is read once here, so getAssetDirectory keeps returning this value even if tag
        // changes later.
        this.storageKey = tag;
    }

    @Override
    public final Object refresh(final File overridenConfig, final Continuation<? super Unit> continuation) {
        // The passed file and continuation go unused; the directory is derived from this source
        // and the context, and refresh returns Unit.INSTANCE without suspending.
        File customConfigsDir = CustomConfigSource.CustomConfigs.getOverridesDir(this, context);
        String path = customConfigsDir.getPath();
        j_2.d(path, "path");
        repository.setBaseDirectory(path);
        return Unit.INSTANCE;
    }

    @Override
    public final String getAssetDirectory() {
        return this.storageKey;
    }
}
