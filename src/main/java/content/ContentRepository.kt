package content

import com.allevan.core.content.manager.Content
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import u8.ContentKeyProvider

/**
 * Holds the content in use; none until some is loaded. Its key is the content's group id. It also knows the contents
 * downloaded, by project, and switches the content in use to one of them ([observeContent]).
 */
open class ContentRepository : ContentKeyProvider {
    private val current = MutableStateFlow<Content?>(null)
    private val contents = ConcurrentHashMap<String, Content>()

    /** The content in use, and each switch of it. */
    val contentFlow: StateFlow<Content?> get() = current

    var currentContent: Content?
        get() = current.value
        set(value) {
            current.value = value
        }

    override val key: String?
        get() = currentContent?.groupId

    fun currentContent(): Content? = currentContent

    /** Keeps [content] as the content of its project. */
    fun addContent(content: Content) {
        content.project?.let { contents[it] = content }
    }

    /** The content downloaded for [project], if any. */
    fun findContent(project: String): Content? = contents[project]

    /** Makes [content] the content in use (again, with [forceRefresh], where it is already); emits the content in use. */
    fun observeContent(content: Content, forceRefresh: Boolean): Flow<Content?> = flow {
        if (forceRefresh || currentContent != content) currentContent = content
        emit(currentContent)
    }
}
