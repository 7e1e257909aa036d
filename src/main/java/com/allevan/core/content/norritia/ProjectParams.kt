package com.allevan.core.content.norritia

/** The project to switch to: its key and the URL of its OTA content list. */
data class ProjectParams(val project: String, val url: String)
