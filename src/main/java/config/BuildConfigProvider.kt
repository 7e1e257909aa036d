package config

import android.content.Context
import android.content.pm.ApplicationInfo

/** Facts of the build the app runs as. */
class BuildConfigProvider(private val context: Context) {
    /** Whether the app is a debuggable build. */
    fun isDebug(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
