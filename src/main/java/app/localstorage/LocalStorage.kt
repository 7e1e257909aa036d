package app.localstorage

/**
 * The local storage of one content: the key-value store, read through a schema whose table is named by the
 * content's key (stored keys carry the table name as their prefix).
 */
class LocalStorage(key: String, val backend: KeyValueStore) {
    val schema = Schema(Table(key))
    val store = Store(backend)

    class Schema(val table: Table)

    class Table(val name: String)

    class Store(private val values: KeyValueStore) {
        fun read(key: StoreKey): String? = values.getValue(key)
    }
}
