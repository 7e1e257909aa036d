/*
 * Loads the maps configuration from the custom-config source rather than from a file path. refresh
 * reads the configuration text through CustomConfigSource.readCustomConfig, using this recipe and
 * the stored Android context, and passes it to the inherited applyConfig, which parses it into the
 * repository. The asset directory it reports is the inherited recipe name.
 */
package app.maps;

import android.content.Context;

import app.config.CustomConfigSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.io.File;

import runtime.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FileMapsRecipe extends MapsRecipe implements CustomConfigSource {
    public final Context context;
    public final String fileRecipeName;

    public FileMapsRecipe(Context context2, MapsRepository mapsRepository) {
        super(mapsRepository);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(mapsRepository, "mapsRepository");
        this.context = context2;
        // recipeName was already set to "maps" by the super constructor, which runs first, so
        // getAssetDirectory returns "maps".
        this.fileRecipeName = recipeName;
    }

    @Override
    public final Object refresh(File file, Continuation<? super Unit> onLoaded) {
        Object result = applyConfig(CustomConfigSource.CustomConfigs.readCustomConfig(this,this.context), onLoaded);
        // If applyConfig returns the coroutine suspension marker, it is passed up unchanged so the
        // caller resumes later; any other result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getAssetDirectory() {
        return this.fileRecipeName;
    }
}
