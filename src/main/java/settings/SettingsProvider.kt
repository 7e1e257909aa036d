package settings

import app.localstorage.KeyValueStore
import storage.ValueStore

/** The store the app's settings are kept in: its local storage. */
class SettingsProvider(val store: KeyValueStore)

/** The settings of [store], by name. */
fun preferenceStore(store: KeyValueStore): ValueStore = ValueStore(store)
