package secrets

/** Secrets the app sends to its servers, by name; none are configured unless given. */
class SecretsProvider(private val secrets: Map<String, String> = emptyMap()) {
    /** Every secret by name. */
    @JvmField
    val values: Map<String, String> = secrets

    fun get(name: String): String? = secrets[name]
}
