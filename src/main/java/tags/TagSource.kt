package tags

import kotlinx.coroutines.flow.Flow

/** A tag the schedule's items carry: its name and the colour its label is drawn on. */
data class Tag(val id: Long, val name: String, val backgroundColor: Int?)

/** The event's tags. */
interface TagSource {
    fun tags(): Flow<List<Tag>>

    fun observeTag(id: Long): Flow<Tag?>
}
