/*
 * Refreshes the config source from one file each time run is called.
 */
package app.config

import java.io.File

class TryContentRecipeApply(
    private val configSource: ConfigSource,
    private val file: File,
) {
    suspend fun run() {
        configSource.refresh(file)
    }
}
