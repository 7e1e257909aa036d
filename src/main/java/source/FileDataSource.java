/*
 * Loads configuration from the custom config that CustomConfigSource reads with the app context,
 * and passes that text to the inherited load step as a coroutine. The asset directory is fixed to
 * the inherited default name when the object is built.
 */
package source;

import android.content.Context;

import app.config.CustomConfigSource;

import configuration.ConfigHolder;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class FileDataSource extends DataSource implements CustomConfigSource {

    public final Context context;
    public final String assetDirectory;

    public FileDataSource(Context context, ConfigHolder configHolder) {
        super(configHolder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configHolder, "configHolder");
        this.context = context;
        this.assetDirectory = defaultName;
    }

    @Override
    public Object refresh(File config, Continuation<? super Unit> $completion) {
        String content = CustomConfigSource.CustomConfigs.readCustomConfig(this, context);
        Object result = applyConfig(content, $completion);
        // If applyConfig suspends, the COROUTINE_SUSPENDED marker is returned so the caller resumes
        // through $completion; otherwise refresh completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String getAssetDirectory() {
        return assetDirectory;
    }
}
