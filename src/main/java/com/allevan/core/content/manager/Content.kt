package com.allevan.core.content.manager

import java.io.File

/**
 * The content in use: which group (event, project) it belongs to, its source, version and id, and the directory a
 * downloaded content was unpacked into.
 */
class Content @JvmOverloads constructor(
    @JvmField val groupId: String?,
    @JvmField val source: Int = 0,
    @JvmField val version: Int = 0,
    @JvmField val id: String? = null,
    @JvmField val directory: File? = null,
) {
    /** The project the content belongs to: its group. */
    val project: String? get() = groupId
}
