package app.localstorage

/** The key of a value in the KeyValueStore. */
data class StoreKey(@get:JvmName("name") val name: String) {
    companion object {
        /** The key within a table: the table name, a dot, then the key. */
        @JvmStatic
        fun withPrefix(key: StoreKey, prefix: String): StoreKey = StoreKey("$prefix.${key.name}")
    }
}
