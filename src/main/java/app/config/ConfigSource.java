/*
 * Defines a configuration source that takes config text through suspending calls, plus static
 * helpers that build flows over a config file and re-read it on demand. The observe helpers wrap a
 * read block in a ConfigFlowBlock and hand it to FlowKt.flow, so nothing is read until the flow is
 * collected. The refresh helper reads the file chosen by resolveConfigFile and feeds its text to
 * applyConfig.
 */
package app.config;

import app.io.Logger;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public interface ConfigSource extends ContentRecipe {
    Object applyConfig(String str, Continuation<? super Unit> continuation);

    Object importConfig(File file, File file2, Continuation<? super Unit> continuation);

    Object refresh(File file, Continuation<? super Unit> continuation);

    public static final class ConfigFlows {
        public static Flow observeConfig(ConfigSource configSource, File file) {
            ReadConfigBlock readConfigBlock = new ReadConfigBlock(configSource, file, null);
            ConfigFlowBlock configFlowBlock = new ConfigFlowBlock(readConfigBlock, configSource, null);
            return FlowKt.flow(configFlowBlock);
        }

        public static File getConfigFile(File file) {
            Intrinsics.checkNotNullParameter(file, "$receiver");
            // Resolves to a child named config.json under the given directory, so a directory
            // /data/x gives /data/x/config.json.
            return new File(file, "config.json");
        }

        public static Flow observeMerged(ConfigSource configSource, File file, File file2) {
            ReadMergedConfigBlock readMergedConfigBlock = new ReadMergedConfigBlock(configSource, file, file2, null);
            ConfigFlowBlock configFlowBlock = new ConfigFlowBlock(readMergedConfigBlock, configSource, null);
            return FlowKt.flow(configFlowBlock);
        }

        public static Object refresh(ConfigSource configSource, File file, Continuation<? super Unit> continuation) {
            Object result = configSource.applyConfig(Logger.readText(configSource.resolveConfigFile(file)), continuation);
            // Passes the suspension marker back so the caller resumes later; any other result from
            // applyConfig is reported as Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
