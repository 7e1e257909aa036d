package app.localstorage

/**
 * The local storage of one content: the key-value store, read through a schema whose table is named by the
 * content's key (stored keys carry the table name as their prefix).
 */
class LocalStorage(key: String, @JvmField val backend: KeyValueStore) {
    val schema = Schema(Table(key))
    val store = Store(backend)

    /** The id of this installation of the app: made at its first load and kept in the store. */
    val installationId = InstallationId(backend)

    /** The settings of this content (the registration kept for it). */
    val settings: StoreScope get() = StoreScope(schema.table.name, backend)

    /** The values kept for the project [key]. */
    fun projectStore(key: String): ProjectStore = ProjectStore(Project(key), StoreScope(key, backend))

    /** The values kept for the project in use. */
    val currentProjectStore: ProjectStore get() = projectStore(schema.table.name)

    class Project(val key: String)

    class ProjectStore(val project: Project, val scope: StoreScope)

    class Schema(val table: Table)

    class Table(val name: String)

    class Store(private val values: KeyValueStore) {
        fun read(key: StoreKey): String? = values.getValue(key)
    }

    class InstallationId(private val values: KeyValueStore) {
        fun load(): java.util.Optional<String> = synchronized(this) {
            val id = values.getValue(KEY) ?: java.util.UUID.randomUUID().toString().also { values.putValue(KEY, it) }
            java.util.Optional.of(id)
        }

        private companion object {
            val KEY = StoreKey("installationId")
        }
    }
}
