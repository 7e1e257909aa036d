package app.ota

import com.allevan.core.content.ota.OTAContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The start of an archive download: emits the archive URL of [content]. */
class OtaContentSource(private val content: OTAContent, completion: Continuation<*>?) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) = collector.emit(content.archiveUrl)
}
