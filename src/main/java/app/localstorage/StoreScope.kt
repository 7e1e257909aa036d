package app.localstorage

/** A named part of a KeyValueStore: its values are kept under keys that start with [name] and a dot. */
data class StoreScope(val name: String, val store: KeyValueStore) {
    /** The key of [key] within this scope. */
    fun key(key: String): StoreKey = StoreKey.withPrefix(StoreKey(key), name)
}
