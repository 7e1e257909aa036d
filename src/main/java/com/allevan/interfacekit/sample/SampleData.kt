package com.allevan.interfacekit.sample

import kotlinx.serialization.Serializable

/** Parameters of the "InterfaceKit.Sample" feature. */
@Serializable
data class SampleData(@JvmField val title: String? = null, @JvmField val subtitle: String? = null)
