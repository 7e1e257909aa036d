/*
 * Declares a suspendable automation contract and a serializable name-plus-version key whose
 * version defaults to 1.
 */
package com.allevan.event.automation

import kotlinx.serialization.Serializable

interface Automation {

    suspend fun run()

    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    ) {
        constructor(name: String) : this(name, 1)
    }
}
