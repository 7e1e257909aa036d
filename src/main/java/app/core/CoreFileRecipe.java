/*
 * A CoreRecipe that can also be filled from the app's stored custom config: refresh
 * reads that text and hands it, with the caller's continuation, to the inherited applyConfig.
 */
package app.core;

import android.content.Context;

import app.config.CustomConfigSource;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yi.j_2;

public final class CoreFileRecipe extends CoreRecipe implements CustomConfigSource {
    public final Context context;
    public final String customConfigName;

    public CoreFileRecipe(Context context, CoreConfigurationHolder coreConfigurationHolder) {
        super(coreConfigurationHolder);
        j_2.e(context, "context");
        j_2.e(coreConfigurationHolder, "coreConfigurationHolder");
        this.context = context;
        // CoreRecipe's field initializers have already run, so name is "core" and the custom
        // config name is "core" as well.
        this.customConfigName = name;
    }

    @Override
    public final Object refresh(File file, Continuation<? super Unit> continuation) {
        Object result = applyConfig(CustomConfigSource.CustomConfigs.readCustomConfig(this, this.context), continuation);
        // Passes the suspension marker through while loading is still pending.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getAssetDirectory() {
        return this.customConfigName;
    }
}
