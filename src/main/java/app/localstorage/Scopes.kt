package app.localstorage

/** What owns a KeyValueStore. */
interface StoreOwner {
    val store: KeyValueStore
}

/** The name of a Scope. */
data class ScopeName(val name: String)
