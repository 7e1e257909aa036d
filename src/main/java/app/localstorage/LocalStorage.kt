package app.localstorage

/** Values the app keeps locally, by key. */
interface LocalStorage {
    fun get(key: String): String?
}
