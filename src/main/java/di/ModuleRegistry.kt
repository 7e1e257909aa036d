package di

import modules.ComponentModule

/**
 * The modules of the program, in order: load() registers them all into the container, then starts them.
 */
class ModuleRegistry {
    private val modules = ArrayList<ComponentModule>()
    internal lateinit var container: AppContainer

    fun add(vararg module: ComponentModule) {
        modules.addAll(module)
    }

    fun load(extra: List<ComponentModule>) {
        for (module in modules + extra) {
            container.install(module)
        }
        container.start()
    }
}
