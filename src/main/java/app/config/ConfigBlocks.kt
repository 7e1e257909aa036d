/*
 * The suspending blocks ConfigSource.ConfigFlows builds its flows from; each hands on to its TryContentRecipe
 * class. The trailing continuation of each constructor is the compiled lambda's and is not used.
 */
package app.config

import app.content.ExecuteResult
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Refreshes the source from one file: TryContentRecipeApply. */
class ReadConfigBlock(
    private val configSource: ConfigSource,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = TryContentRecipeApply(configSource, file).run()
}

/** Imports the input file's configuration into the output file: TryContentRecipeProcess. */
class ReadMergedConfigBlock(
    private val configSource: ConfigSource,
    private val inputFile: File,
    private val outputFile: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = TryContentRecipeProcess(configSource, inputFile, outputFile).run()
}

/** Emits the block's outcome, null or a failure: TryContentRecipeExecute. */
class ConfigFlowBlock(
    private val block: suspend () -> Unit,
    private val configSource: ConfigSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<ExecuteResult?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ExecuteResult?>) =
        collector.emitAll(TryContentRecipeExecute(block, configSource)())
}
