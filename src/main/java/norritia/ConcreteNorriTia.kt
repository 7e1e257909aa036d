/*
 * Switches to another project's content. If the current content already belongs to the requested
 * project, a one-value flow is returned. Otherwise a cold chain is built: load by URL, convert
 * each loaded OTA item, then look up the requested project in the repository. Nothing loads until
 * the result is collected, and each stage runs inside the collection of the stage before it.
 */
package norritia

import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.norritia.ProjectParams
import java.net.MalformedURLException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class ConcreteNorriTia(
        private val repository: contentrepository.ContentRepository,
        private val contentSource: contentsource.ContentSource
) : NorriTia {

    @Throws(MalformedURLException::class)
    override fun switchProject(params: ProjectParams): Flow<Content> {

        // The early return needs both a current content and a non-null project; if either is null,
        // the switch always loads.
        repository.currentContent()?.project?.let { currentProjectId ->
            if (params.project == currentProjectId) {
                // Already on this project: emit a single null
                return flowOf(null) as Flow<Content>
            }
        }

        // Fetch the content of the new project
        val projectContent = contentSource.loadContent(params.url, null)
            // Convert the OTA content to content
            .let { ProjectSwitchFlow(it, this) }
            // Apply content
            .let { ContentSwitchFlow(it, this, params) }

        return projectContent
    }

    class ProjectSwitchFlow(
        private val upstream: Flow<OTAContent?>,
        private val norriTia: ConcreteNorriTia
    ) : Flow<Content?> {

        override suspend fun collect(collector: FlowCollector<Content?>) {
            upstream.collect(ProjectSwitchCollector(collector, norriTia))
        }

        class ProjectSwitchCollector(
            private val collector: FlowCollector<Content?>,
            private val norriTia: ConcreteNorriTia
        ) : FlowCollector<OTAContent?> {

            override suspend fun emit(value: OTAContent?) {

                // A null OTA item is forwarded as null without conversion.
                val content = value?.let {
                    // first() suspends until the conversion emits once, then cancels it; if the
                    // conversion completes without emitting, NoSuchElementException is thrown out
                    // of collect.
                    norriTia.contentSource.toContentFlow(it, true, null).first()
                }

                collector.emit(content)
            }
        }
    }

    class ContentSwitchFlow(
        private val upstream: Flow<Content?>,
        private val norriTia: ConcreteNorriTia,
        private val params: ProjectParams
    ) : Flow<Content> {

        override suspend fun collect(collector: FlowCollector<Content>) {
            upstream.collect(ContentSwitchCollector(collector, norriTia, params))
        }

        class ContentSwitchCollector(
            private val collector: FlowCollector<Content>,
            private val norriTia: ConcreteNorriTia,
            private val params: ProjectParams
        ) : FlowCollector<Content?> {

            /**
             * The incoming value is ignored: every upstream emission, null included, triggers a
             * new lookup of params.project and one read of its observed content.
             */
            override suspend fun emit(value: Content?) {

                val content = norriTia.repository.findContent(params.project)?.let {
                    norriTia.repository.observeContent(it, forceRefresh = false).first()
                }

                // A missing project or null observed content throws IllegalStateException, which
                // ends the whole collection.
                collector.emit(content ?: error("No content to apply."))
            }
        }
    }
}
