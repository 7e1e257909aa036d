package storage

import app.localstorage.KeyValueStore
import app.localstorage.StoreKey

/** Text values by name in a key-value store (the app's local storage). */
class ValueStore(private val store: KeyValueStore) {
    fun read(name: String): String? = store.getValue(StoreKey(name))

    fun write(name: String, value: String) = store.putValue(StoreKey(name), value)
}

/** Where the runtime-permission helpers keep what they remember: the app's local storage. */
class StorageProvider(@JvmField val dataStore: KeyValueStore)
