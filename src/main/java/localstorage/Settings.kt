package localstorage

import app.localstorage.StoreScope
import app.pelvalia.storage.LoadStringValue
import app.pelvalia.storage.SaveStringValue
import storage.StoredValue

/** The settings kept in [scope]: the attendee's registration (token and department). */
fun settingsOf(scope: StoreScope): Settings = Settings(scope)

class Settings(private val scope: StoreScope) {
    /** The attendee's token, given by the registration. */
    fun authToken(): StoredValue<Any?> = string("authToken")

    /** The attendee's department, given by the registration. */
    fun departmentId(): StoredValue<Any?> = string("departmentId")

    private fun string(name: String): StoredValue<Any?> {
        val key = scope.key(name)
        return StoredValue(LoadStringValue(key, scope.store, StoredValue.STORED, null), SaveStringValue(scope.store, key)) { scope.store.putValue(key, null) }
    }
}
