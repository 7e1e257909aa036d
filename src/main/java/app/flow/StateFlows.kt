@file:JvmName("StateFlows")

package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow holding [value] (kotlinx.coroutines.flow.MutableStateFlow under the name its callers use). */
fun MutableStateFlow(value: Any?): MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
