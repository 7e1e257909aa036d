package com.allevan.core.content.initialcontent

/** What the app runs with before any content is chosen: the initial content, by its key. */
class RunConfiguration(@JvmField val content: Content) {
    class Content(@JvmField val key: String)
}
