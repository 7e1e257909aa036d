package contentsource

import app.ota.OTARepository
import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.OTAContent
import content.ContentRepository
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Where other contents come from: a project's OTA list on the content server, and the archive of one of its items,
 * unpacked into [directory]/<item id> and kept by the repository as the content of the project of that id.
 */
class ContentSource(private val ota: OTARepository, private val repository: ContentRepository, private val directory: File) {
    /** The first item of the OTA list at [url] (none: null). */
    fun loadContent(url: String, ttl: Duration?): Flow<OTAContent?> = ota.fetchOtaContents(url, ttl).map { it.firstOrNull() }

    /** Downloads [content]'s archive and, with [unpack], unpacks it; emits the content it makes. */
    fun toContentFlow(content: OTAContent, unpack: Boolean, timeout: Duration?): Flow<Content?> =
        ota.downloadArchiveFile(content, timeout).map { archive ->
            val target = File(directory, content.id)
            if (unpack) {
                target.deleteRecursively()
                ZipInputStream((archive as File).inputStream()).use { zip ->
                    generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.forEach { entry ->
                        val file = File(target, entry.name)
                        if (!file.canonicalPath.startsWith(target.canonicalPath + File.separator)) return@forEach
                        file.parentFile!!.mkdirs()
                        file.writeBytes(zip.readBytes())
                    }
                }
            }
            Content(content.id, id = content.id, directory = target).also(repository::addContent)
        }
}
