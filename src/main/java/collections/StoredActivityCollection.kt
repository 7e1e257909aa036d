package collections

import app.localstorage.LocalStorage
import app.localstorage.StoreKey
import app.localstorage.KeyValueStore
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import resolution.ProviderOf

/**
 * An ActivityCollection kept in the local storage under [name] as a JSON array of ids (so the local storage
 * conditions can query it too). All instances of one collection over one store share its state.
 */
open class StoredActivityCollection(
    private val name: String,
    private val localStorage: ProviderOf<LocalStorage>,
) : ActivityCollection {
    private val storage by lazy { localStorage.value }
    private val key by lazy { StoreKey.withPrefix(StoreKey(name), storage.schema.table.name) }
    private val state by lazy {
        synchronized(states) {
            states.getOrPut(storage.backend) { HashMap() }.getOrPut(key.name) {
                MutableStateFlow(storage.store.read(key)?.let { Json.decodeFromString(serializer, it) } ?: emptySet())
            }
        }
    }

    override val ids: StateFlow<Set<Long>> get() = state

    override fun add(id: Long) = write { it + id }

    override fun remove(id: Long) = write { it - id }

    private fun write(change: (Set<Long>) -> Set<Long>) = synchronized(state) {
        val ids = change(state.value)
        storage.backend.putValue(key, Json.encodeToString(serializer, ids))
        state.value = ids
    }

    private companion object {
        val serializer = SetSerializer(Long.serializer())
        val states = WeakHashMap<KeyValueStore, MutableMap<String, MutableStateFlow<Set<Long>>>>()
    }
}
