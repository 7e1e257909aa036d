package startup

import android.content.Context
import logging.Logger
import logging.info

/** The first work of a start once the container answers: logs the start with the package's version. */
class StartupTask(private val context: Context, private val logger: Logger) {
    fun run() {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        logger.info("App start: ${context.packageName} ${info.versionName ?: ""}")
    }
}
