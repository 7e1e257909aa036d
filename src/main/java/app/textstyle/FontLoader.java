/*
 * Loads text style configuration from a custom config source. Its asset directory comes from the
 * config key inherited from TextStyleLoaderBase, and loadFont reads the custom config for the
 * given context and hands it to the base class's loadConfiguration as a coroutine step.
 */
package app.textstyle;

import android.content.Context;

import app.config.CustomConfigSource;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class FontLoader extends TextStyleLoaderBase implements CustomConfigSource {
    public final Context context;
    public final String fontKey;

    public FontLoader(Context context, TextStyleRepository textStyleRepository) {
        super(textStyleRepository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textStyleRepository, "textStyleRepository");
        this.context = context;
        // The inherited key is copied so getAssetDirectory reports the same directory the base
        // class uses.
        fontKey = configKey;
    }

    @Override
    public final String getAssetDirectory() {
        return fontKey;
    }

    @Override
    public final Object loadFont(File currentFile, Continuation<? super Unit> continuationWithType) {
        Object result = loadConfiguration(CustomConfigSource.CustomConfigs.readCustomConfig(this, context), continuationWithType);
        // If loading suspends, the marker is passed back so the coroutine resumes later; otherwise
        // the step completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
