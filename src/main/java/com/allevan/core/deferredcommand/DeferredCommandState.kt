package com.allevan.core.deferredcommand

import kotlinx.serialization.Serializable

/** The kinds of deferred commands. */
enum class DeferredCommandKey {
    elvetixCheckIn,
}

/** A command kept to be run later: its kind and what it needs (the command's own encoding). */
@Serializable
class DeferredCommandState(val key: DeferredCommandKey, val data: ByteArray?)
