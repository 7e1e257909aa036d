package com.allevan.core.content.manager

/** The content in use: which group (event) it belongs to, its source, version and id. */
class Content @JvmOverloads constructor(
    @JvmField val groupId: String?,
    @JvmField val source: Int = 0,
    @JvmField val version: Int = 0,
    @JvmField val id: String? = null,
)
