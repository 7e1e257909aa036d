package content

import com.allevan.core.content.manager.Content

/** Holds the content in use; none until some is loaded. */
open class ContentRepository {
    @Volatile
    var currentContent: Content? = null
}
