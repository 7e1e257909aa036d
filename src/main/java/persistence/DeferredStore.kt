package persistence

import app.localstorage.KeyValueStore
import app.localstorage.StoreKey
import com.allevan.core.deferredcommand.DeferredCommandState
import deferred.DeferredCommand
import deferred.EventBus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps the deferred commands published on the event bus in the local storage, and runs them ([runPending]) through
 * the command of their kind; what a command answers is kept for the next run.
 */
class DeferredStore(private val store: KeyValueStore, private val json: Json, private val commands: () -> List<DeferredCommand>, eventBus: EventBus) {
    private val key = StoreKey("deferredCommands")
    private val serializer = ListSerializer(DeferredCommandState.serializer())
    private val running = Mutex()

    init {
        eventBus.subscribe { event -> if (event is DeferredCommandState) synchronized(this) { save(pending() + event) } }
    }

    fun pending(): List<DeferredCommandState> = store.getValue(key)?.let { json.decodeFromString(serializer, it) } ?: emptyList()

    suspend fun runPending() = running.withLock {
        val states = synchronized(this) { pending().also { if (it.isNotEmpty()) save(emptyList()) } }
        if (states.isEmpty()) return@withLock
        val kept = mutableListOf<DeferredCommandState>()
        var done = 0
        try {
            states.forEach { state -> kept += commands().firstOrNull { it.key == state.key }?.execute(state) ?: setOf(state); done++ }
        } finally {
            synchronized(this) { save(kept + states.drop(done) + pending()) }
        }
    }

    private fun save(states: List<DeferredCommandState>) = store.putValue(key, json.encodeToString(serializer, states))
}
