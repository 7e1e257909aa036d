package com.allevan.core.content.recipe

/** Names a content recipe and the version of its configuration format. */
data class ContentRecipeKey(val name: String, val version: Int)
