package stage

import kotlinx.serialization.Serializable

/** A row of the event database's StageEntity table: a stage, the place of a group of performances. */
@Serializable
data class StageEntity(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val stageDetailLink: String? = null,
    @JvmField val stageOrder: Int? = null,
)
