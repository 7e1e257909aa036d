package app.localstorage

/** The key of a value in the KeyValueStore. */
data class StoreKey(@get:JvmName("name") val name: String) {
    companion object {
        /** The attendee's alias, written by the attendee state. */
        @JvmField
        val PELVALIA = StoreKey("pelvalia.alias")

        /** The key within a table: the table name, a dot, then the key. */
        @JvmStatic
        fun withPrefix(key: StoreKey, prefix: String): StoreKey = StoreKey("$prefix.${key.name}")
    }
}
