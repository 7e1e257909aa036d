package di

import android.app.Application
import binding.BindingKey
import binding.BindingKind
import java.util.Locale
import kotlin.reflect.KClass
import logging.Logger
import logs.LoggerRegistry
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/**
 * The one dependency container: bindings keyed by (type, qualifier), SINGLETON ones cached; it also holds the
 * languages the content supports.
 */
class AppContainer(
    val loggerRegistry: LoggerRegistry,
    private val modules: ModuleRegistry,
    val application: Application
) : DependencyResolver, ComponentRegistrar {

    private class Binding(val kind: BindingKind, val factory: (DependencyResolver, Parameters) -> Any?)

    private val bindings = LinkedHashMap<BindingKey, Binding>()
    private val singletons = HashMap<BindingKey, Any?>()
    private val installed = ArrayList<ComponentModule>()

    init {
        modules.container = this
    }

    override fun bind(
        type: KClass<*>,
        kind: BindingKind,
        qualifier: Any?,
        factory: Function2<DependencyResolver, Parameters, *>
    ) {
        synchronized(bindings) { bindings[BindingKey(type, qualifier)] = Binding(kind, factory) }
    }

    override fun install(module: ComponentModule) {
        module.register(this)
        installed.add(module)
    }

    /** Hands the resolver to every installed module, in the order they were installed. */
    internal fun start() {
        for (module in installed.toList()) {
            module.resolve(this)
        }
    }

    override fun resolve(type: KClass<*>, qualifier: Any?, parameters: Parameters): Any? {
        val key = BindingKey(type, qualifier)
        val binding = synchronized(bindings) { bindings[key] }
            ?: throw IllegalStateException("No binding for $key")
        if (binding.kind == BindingKind.PROVIDER) {
            return binding.factory(this, parameters)
        }
        synchronized(singletons) {
            if (singletons.containsKey(key)) {
                return singletons[key]
            }
        }
        val instance = binding.factory(this, parameters)
        synchronized(singletons) {
            return if (singletons.containsKey(key)) singletons[key] else instance.also { singletons[key] = it }
        }
    }

    override fun findAll(predicate: Function1<in BindingKey, Boolean>): List<BindingKey> =
        synchronized(bindings) { bindings.keys.filter { predicate(it) } }

    /** Drops the cached singletons, so that each is built anew on its next resolve. */
    override fun refresh() {
        synchronized(singletons) { singletons.clear() }
    }

    override fun getLogger(): Logger = loggerRegistry

    @Volatile
    private var languages: List<Locale> = emptyList()

    @Volatile
    private var defaultLanguage: Locale? = null

    override fun setLanguages(languages: List<Locale>, defaultLanguage: Locale) {
        this.languages = languages
        this.defaultLanguage = defaultLanguage
    }

    /** The device's language when the content supports it, else the content's default; the device's before any are set. */
    override fun getLocale(): Locale {
        val device = Locale.getDefault()
        return languages.firstOrNull { it.language == device.language } ?: defaultLanguage ?: device
    }

    companion object {
        @JvmStatic
        fun get(): DependencyResolver = appContainer
    }
}
