package content

import com.allevan.core.content.manager.Content
import u8.ContentKeyProvider

/** Holds the content in use; none until some is loaded. Its key is the content's group id. */
open class ContentRepository : ContentKeyProvider {
    @Volatile
    var currentContent: Content? = null

    override val key: String?
        get() = currentContent?.groupId
}
