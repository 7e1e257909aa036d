package session

import app.localstorage.LocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import registration.Parameters
import resolution.DependencyResolver

/** The attendee's session: the local storage it is kept in (its value) and its changes (a registration stored). */
interface SessionRepository : Lazy<LocalStorage> {
    /** The session now and each change of it. */
    fun sessionChanges(): Flow<Any?>
}

class ConcreteSessionRepository(private val resolver: DependencyResolver) : SessionRepository {
    private val changes = MutableStateFlow(0)

    override val value: LocalStorage
        get() = resolver.resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage

    override fun isInitialized(): Boolean = true

    override fun sessionChanges(): Flow<Any?> = changes

    /** A new session: a registration was stored. */
    fun changed() {
        changes.update { it + 1 }
    }
}
