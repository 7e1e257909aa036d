package stage

/** The stages of the event database. */
interface StageDao {
    fun insertAll(stages: List<StageEntity>)

    fun getById(id: Long): StageEntity?
}
