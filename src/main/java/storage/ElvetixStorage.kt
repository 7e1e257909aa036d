package storage

import app.localstorage.LocalStorage
import app.pelvalia.storage.LoadStringValue
import app.pelvalia.storage.SaveStringValue

/** The check-in values of a project: [primary] is the check-in token (JWT), [secondary] the attendee's check-in user id. */
class ElvetixStorage(store: LocalStorage.ProjectStore) {
    val primary: StoredValue<String?> = string(store, "elvetix.jwt")
    val secondary: StoredValue<String?> = string(store, "elvetix.userId")

    private fun string(store: LocalStorage.ProjectStore, name: String): StoredValue<String?> {
        val key = store.scope.key(name)
        return StoredValue(LoadStringValue(key, store.scope.store, StoredValue.STORED, null), SaveStringValue(store.scope.store, key)) { store.scope.store.putValue(key, null) }
    }
}

fun LocalStorage.ProjectStore.elvetixStorage(): ElvetixStorage = ElvetixStorage(this)
