package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

/** A check-in kept to be sent later: where to, the check-in item (module), the project whose token sends it, the tries made. */
@Serializable
data class ElvetixCheckIn(val baseUrl: String, val moduleId: String, val project: String, var retryCount: Int = 0)
