package content

import kotlinx.serialization.Serializable

/** A row of the event database's ContentActivityEntity table: one activity (a performer). */
@Serializable
data class ContentActivityEntity(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val photos: List<String> = emptyList(),
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val activityOrder: Int? = null,
)
