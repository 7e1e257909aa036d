/*
 * Imports configuration by handing the config source one input file and one output file each time
 * run is called.
 */
package app.config

import java.io.File

class TryContentRecipeProcess(
    private val configSource: ConfigSource,
    private val inputFile: File,
    private val outputFile: File,
) {
    suspend fun run() {
        configSource.importConfig(
            inputFile,
            outputFile,
        )
    }
}
