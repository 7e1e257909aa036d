package com.allevan.core.content.manager

/** The content in use: which group (event) it belongs to. */
class Content(@JvmField val groupId: String?)
