package scope

/** Looks up a lazily resolved dependency. */
object ScopeResolver {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun resolve(dependency: Lazy<*>, parameters: Array<Any?>): Any? = dependency.value
}
