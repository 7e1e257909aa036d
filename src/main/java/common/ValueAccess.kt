package common

import app.localstorage.KeyValueStore
import app.localstorage.StoreKey
import app.pelvalia.storage.SaveStringValue

/** Writes plain values into a KeyValueStore, as its stored values are kept (JSON). */
object ValueAccess {
    @JvmStatic
    fun preferences(store: KeyValueStore): StringValues = StringValues(store)

    class StringValues(private val store: KeyValueStore) {
        /** Stores [value] under [key]. */
        fun putString(key: StoreKey, value: String?) {
            SaveStringValue(store, key).set(value)
        }
    }
}
