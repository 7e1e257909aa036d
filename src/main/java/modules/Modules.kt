@file:JvmName("Modules")

package modules

import app.navigation3.NavigationModule
import content.ContentModule
import startup.AppInitializer

/** The core library's modules, loaded ahead of the app's. */
val coreModules: List<ComponentModule> = listOf(
    CoreModule(),
    ContentModule(),
    NavigationModule(),
)

/** The app's modules: its start bindings first, then every feature module in the build. */
fun collectModules(initializer: AppInitializer): List<ComponentModule> = listOf(
    initializer,
)
