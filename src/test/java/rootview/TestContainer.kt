package rootview

import android.app.Application
import di.AppContainer
import di.ModuleRegistry
import di.ServiceInitializer
import di.appContainer
import logs.LoggerRegistry
import modules.ComponentModule
import modules.CoreModule
import org.robolectric.shadows.ShadowLooper

/** A plain Application for tests: the container is built by the test, as KibaApplication builds it. */
class PlainApplication : Application()

/** Builds the container as KibaApplication does (ServiceInitializer, then the modules) and loads it. */
fun startContainer(application: Application, vararg modules: ComponentModule) {
    val registry = ModuleRegistry()
    registry.add(ServiceInitializer(application), CoreModule())
    registry.add(*modules)
    appContainer = AppContainer(LoggerRegistry(), registry, application)
    registry.load(emptyList())
}

/** Runs the main looper until the value is there (background work may still be on its way). */
fun <T : Any> awaitMain(timeoutMs: Long = 5000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
