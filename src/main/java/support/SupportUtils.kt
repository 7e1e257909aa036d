package support

import app.localstorage.KeyValueStore
import storage.PelvaliaStorage

/** Helpers that the attendee state calls: its storage over a KeyValueStore, and the index overflow of a counted loop. */
object SupportUtils {
    @JvmStatic
    fun storageFactory(store: KeyValueStore): PelvaliaStorage = PelvaliaStorage(store)

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
