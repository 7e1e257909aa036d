package storage

import app.localstorage.KeyValueStore
import app.localstorage.StoreKey
import app.pelvalia.storage.LoadPelvaliaStateAction
import app.pelvalia.storage.SavePelvaliaStateAction

/** The attendee's stored data in [store]: the Pelvalia state (answers, attendee, virtual access cards). */
class PelvaliaStorage(private val store: KeyValueStore) {
    /** The stored PelvaliaState, null while none is stored. */
    fun pelvaliaData(): StoredValue<Any?> =
        StoredValue(LoadPelvaliaStateAction(PELVALIA_STATE, store, StoredValue.STORED, null), SavePelvaliaStateAction(store, PELVALIA_STATE))

    companion object {
        @JvmField
        val PELVALIA_STATE = StoreKey("pelvalia.state")
    }
}
