package data

import java.io.File

/** Told the outcome of EventDataImporter.mergeDatabases. */
interface MergeCallback {
    fun onMerged(database: File, itemCount: Int)

    fun onFailure(error: Throwable)
}
