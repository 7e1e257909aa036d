package storage

import java.io.File

/** Where downloaded content lives, under [root] (the app's files directory). */
class StorageManager(private val root: File) {
    /** The directory of the OTA content [id]; made if missing. */
    fun directoryFor(id: String): File = File(File(root, "ota"), id).apply { mkdirs() }

    /** The directory of what comes from the asset server [assetServer]. */
    fun rootDirectory(assetServer: String): File = File(File(root, "servers"), assetServer)
}
